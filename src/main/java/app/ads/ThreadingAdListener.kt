/*
 * Handles a native ad loaded for the threading slot. The ad in NativeAdManager.threadingAd is
 * destroyed and the fresh one stored in its place. The fresh ad is bound into a small-banner
 * layout selected by layoutStyle and set as the container's sole child.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R

// Native ad loaded listener for the "Threading" slot (the same shape as FilterAdListener)
class ThreadingAdListener(
    val layoutStyle: Int,
    activity: FragmentActivity,
    val nativeAdManager: NativeAdManager,
    val clickable: Boolean,
    val container: FrameLayout?,
) : NativeAd.OnNativeAdLoadedListener {
    val activity: Activity = activity

    /** Releases the slot's previous ad, caches the new one and shows it in the container. */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The old ad is released before its reference is overwritten; when the field is still null
        // this step does nothing.
        NativeAdManager.threadingAd?.destroy()
        NativeAdManager.threadingAd = nativeAd

        val inflater = activity.layoutInflater
        // Only styles 5, 6 and 7 change the layout; anything else, such as 2, keeps the
        // four-button default.
        val adView = when (layoutStyle) {
            5 -> inflater.inflate(R.layout.admob_nav_layout_small_banner_btn_down, null) as NativeAdView
            6 -> inflater.inflate(R.layout.admob_nav_layout_small_banner_2_cta, null) as NativeAdView
            7 -> inflater.inflate(R.layout.admob_nav_layout_small_banner_3_cta, null) as NativeAdView
            else -> inflater.inflate(R.layout.admob_nav_layout_small_banner_4_cta, null) as NativeAdView
        }
        NativeAdManager.bindAdView(nativeAd, adView, clickable)
        // Removing earlier children first keeps one ad in the container; with a null container
        // nothing is displayed.
        container?.removeAllViews()
        container?.addView(adView)
    }
}
