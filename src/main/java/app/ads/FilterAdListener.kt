/*
 * Handles a freshly loaded native ad for the Filter slot. It stores the ad in the shared
 * NativeAdManager.filterAd field, inflates a banner layout picked by layoutStyle, binds the ad
 * with NativeAdManager.bindAdView and puts the result in the container, so later "Filter" loads
 * can reuse the cached ad without a new request.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R

// Native ad loaded listener for the "Filter" slot
class FilterAdListener(
    val layoutStyle: Int,
    activity: FragmentActivity,
    val nativeAdManager: NativeAdManager,
    val clickable: Boolean,
    val container: FrameLayout?,
) : NativeAd.OnNativeAdLoadedListener {
    val activity: Activity = activity

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The ad cached before this one is destroyed before the field is overwritten, so only the
        // newest Filter ad is held.
        NativeAdManager.filterAd?.destroy()
        NativeAdManager.filterAd = nativeAd

        val inflater = activity.layoutInflater
        // Styles 5, 6 and 7 pick their own layouts; any other value, such as 0 or 8, falls through
        // to the four-CTA layout.
        val adView = when (layoutStyle) {
            5 -> inflater.inflate(
                R.layout.admob_nav_layout_small_banner_btn_down,
                null
            ) as NativeAdView
            6 -> inflater.inflate(
                R.layout.admob_nav_layout_small_banner_2_cta,
                null
            ) as NativeAdView
            7 -> inflater.inflate(
                R.layout.admob_nav_layout_small_banner_3_cta,
                null
            ) as NativeAdView
            else -> inflater.inflate(
                R.layout.admob_nav_layout_small_banner_4_cta,
                null
            ) as NativeAdView
        }
        NativeAdManager.bindAdView(nativeAd, adView, clickable)
        // Clearing first leaves exactly one ad view in the container; with a null container the ad
        // is still cached but not shown.
        container?.removeAllViews()
        container?.addView(adView)
    }
}
