package app.ads

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R

@Suppress("NAME_SHADOWING")
class NativeAdSmallInflater(
    val style: Int,
    val activity: Activity,
    val helper: CameraNativeAdLoader,
    val canClick: Boolean,
    val frameLayout: FrameLayout?
) :
    NativeAd.OnNativeAdLoadedListener {
    /**
     * Works the same way as NativeAdInflater, but uses the CameraNativeAdLoader cache and picks the
     * layout by style.
     */
    @Suppress("NAME_SHADOWING")
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Replace the cached ad, then show the new one.
        CameraNativeAdLoader.nativeAd?.destroy()
        // The previous cached ad is destroyed before the new one replaces it; the new one stays
        // alive while shown.
        CameraNativeAdLoader.nativeAd = nativeAd
        var layout = 0
        var inflater: LayoutInflater? = null
        // Styles 5, 6 and 7 each have their own small layout; every other value falls back to the
        // 4-CTA layout.
        when (style) {
            7 -> {
                inflater = activity.layoutInflater
                layout = R.layout.admob_nav_layout_small_banner_3_cta
            }
            6 -> {
                inflater = activity.layoutInflater
                layout = R.layout.admob_nav_layout_small_banner_2_cta
            }
            5 -> {
                inflater = activity.layoutInflater
                layout = R.layout.admob_nav_layout_small_banner_btn_down
            }
            else -> {
                layout = R.layout.admob_nav_layout_small_banner_4_cta
                inflater = activity.layoutInflater
            }
        }


        val adView: NativeAdView =
            inflater!!
                .inflate(layout, null) as NativeAdView
        CameraNativeAdLoader.bindAdView(nativeAd, adView, canClick)
        // With no container, the ad is only cached. Otherwise it replaces whatever the container
        // held.
        if (frameLayout != null) {
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }
    }
}
