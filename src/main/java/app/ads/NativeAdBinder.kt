/*
 * Receives a loaded native ad, makes it the owner's current ad, inflates a layout chosen by
 * layoutStyle, fills its asset views and places it in the container. The ad held in owner.nativeAd
 * before is destroyed first, so the owner keeps one live ad at a time. Each optional asset is
 * hidden when the ad lacks it and shown with its value otherwise, while the headline and media are
 * always set. When clickable is false, the asset views other than the call-to-action are made
 * unclickable after binding.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R

class NativeAdBinder(
    val owner: SplashNativeAdLoader,
    val layoutStyle: Int,
    activity: FragmentActivity,
    val clickable: Boolean,
    val container: FrameLayout?
) : NativeAd.OnNativeAdLoadedListener {
    val activity: Activity = activity

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Destroying the old ad before the reference is overwritten releases it; otherwise the
        // replaced ad would never be destroyed.
        owner.nativeAd?.destroy()
        owner.nativeAd = nativeAd
        var adView: NativeAdView
        // Pick the layout variant for the requested style
        when (layoutStyle) {
            // Styles 7, 6 and 5 each pick their own layout, and any other value, such as 3 or 0,
            // falls to the four-CTA layout. Every layout needs a NativeAdView root and an
            // ad_headline TextView, because the casts below are unchecked.
            7 -> adView = activity.layoutInflater.inflate(R.layout.admob_nav_layout_small_banner_3_cta, null) as NativeAdView
            6 -> adView = activity.layoutInflater.inflate(R.layout.admob_nav_layout_small_banner_2_cta, null) as NativeAdView
            5 -> adView = activity.layoutInflater.inflate(R.layout.admob_nav_layout_small_banner_btn_down, null) as NativeAdView
            else -> adView = activity.layoutInflater.inflate(R.layout.admob_nav_layout_small_banner_4_cta, null) as NativeAdView
        }

        // Registering each asset view lets the SDK track it. An id missing from a layout leaves
        // that asset null, which the safe calls tolerate, but only while the ad also lacks that
        // asset.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline

        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        val icon = nativeAd.icon
        if (icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // starRating is a Double, and the RatingBar takes it as a Float.
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // This runs after every asset view is registered and filled, so the SDK binds the ad to
        // the finished view.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        val videoController = mediaContent?.videoController

        // Video callbacks are attached only when the media holds video, so image-only ads skip
        // them.
        if (videoController != null && videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoLifecycleListener())
        }

        // The call-to-action is left out, so it stays the only clickable asset.
        if (!clickable) {
            try {
                adView.mediaView?.isClickable = false
                adView.iconView?.isClickable = false
                adView.advertiserView?.isClickable = false
                adView.storeView?.isClickable = false
                adView.starRatingView?.isClickable = false
                adView.priceView?.isClickable = false
                adView.bodyView?.isClickable = false
                adView.headlineView?.isClickable = false
            } catch (e: Exception) {
            }
        }

        // Clearing first keeps a single ad view in the container. With a null container the ad is
        // stored on the owner but not shown.
        container?.removeAllViews()
        container?.addView(adView)
    }
}
