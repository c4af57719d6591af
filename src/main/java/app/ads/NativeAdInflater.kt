package app.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R

@Suppress("NAME_SHADOWING")
class NativeAdInflater(
    style: Int,
    val activity: Activity,
    val helper: NativeAdHelper,
    val canClick: Boolean,
    val frameLayout: FrameLayout?
) :
    NativeAd.OnNativeAdLoadedListener {
    /**
     * Caches the newly loaded ad in the shared NativeAdHelper slot, so later
     * NativeAdHelper.loadNativeAd calls show it without a new request.
     */
    @Suppress("NAME_SHADOWING")
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Replace the cached ad, then show the new one.
        NativeAdHelper.nativeAd?.destroy()
        // Only the previous cached ad is destroyed; the new one stays alive while it is shown and
        // cached.
        NativeAdHelper.nativeAd = nativeAd
        val adView: NativeAdView =
            activity.layoutInflater
                .inflate(R.layout.admob_nav_layout_banner_btn_down_full, null) as NativeAdView
        NativeAdHelper.populateNativeAdView(nativeAd, adView, canClick)
        // With no container, the ad is still cached for later calls but is not shown.
        if (frameLayout != null) {
            // The container is cleared first so repeated loads replace the ad view instead of
            // stacking a second one.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }
    }
}
