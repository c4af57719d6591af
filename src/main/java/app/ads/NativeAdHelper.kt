package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import prefs.PrefHelper

/**
 * Constructing this class starts the load. The container is hidden when ads are off, when there is
 * no network, when the key is empty or "0", or when setup throws.
 */
class NativeAdHelper(
    activity: FragmentActivity,
    frameLayout: FrameLayout?,
    admobKey: String,
    style: Int,
    canClick: Boolean
) {
    fun loadNativeAd(
        activity: FragmentActivity,
        frameLayout: FrameLayout?,
        admobKey: String,
        style: Int,
        canClick: Boolean
    ) {
        // An empty key or "0" disables this slot: the container is hidden and no request is made.
        if (admobKey.isEmpty() || admobKey == "0") {
            frameLayout?.visibility = View.GONE
            return
        }
        Log.d("NativeAd", "" + style)
        frameLayout?.visibility = View.VISIBLE
        // A cached ad from an earlier load is reused, so no network request is made while one
        // exists. Every caller shares the same cached ad.
        if (Companion.nativeAd != null) {
            // Every caller inflates this one layout, whatever style is passed.
            val adView: NativeAdView =
                activity.layoutInflater.inflate(R.layout.admob_nav_layout_banner_btn_down_full, null) as NativeAdView
            populateNativeAdView(nativeAd!!, adView, canClick)
            if (frameLayout != null) {
                // The container is cleared so it holds exactly one ad view.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }
        } else {
            val builder = AdLoader.Builder(activity, admobKey)
            // The listener caches and shows the ad once it arrives. Until then the container stays
            // visible but empty.
            builder.forNativeAd(NativeAdInflater(style, activity, this, canClick, frameLayout))

            // Video ads start muted.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            builder.withNativeAdOptions(adOptions)
            // The ad listener gets the container, so it can change its visibility when loading
            // fails or finishes.
            builder.withAdListener(NativeAdVisibilityListener(frameLayout))
            val adLoader: AdLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())

        }
    }

    companion object {
        @JvmField
        var nativeAd: NativeAd? = null

        /**
         * Binds every asset view before setNativeAd, so the SDK knows which views belong to the
         * ad. The layout must contain all these ids.
         */
        @JvmStatic
        fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, canClick: Boolean) {
            // Set the media view.
            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

            // Set other ad assets.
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

            // Each optional asset is shown or hidden on every bind, because a reused layout may
            // still hold the previous ad's state.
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

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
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

            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.GONE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
            // Register the native ad with its view.
            adView.setNativeAd(nativeAd)

            // Get the video controller for the ad, if any.
            val vc = nativeAd.mediaContent?.videoController

            if (vc != null && vc.hasVideoContent()) {

                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
                vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
            }
            // With canClick false, the asset views stop taking clicks themselves. The
            // call-to-action view and the icon view are not changed here.
            if (!canClick) {
                // Any exception while changing clickability is ignored, so binding always
                // completes.
                try {
                    adView.mediaView?.isClickable = false
                    adView.iconView?.isClickable = false
                    adView.advertiserView?.isClickable = false
                    adView.storeView?.isClickable = false
                    adView.starRatingView?.isClickable = false
                    adView.priceView?.isClickable = false
                    adView.bodyView?.isClickable = false
                    adView.headlineView?.isClickable = false
                } catch (ex: Exception) {
                }
            }
        }

    }

    init {
        try {
            // Ad-free users get a hidden container and no request.
            if (!(PrefHelper.getInstance(activity).isAdFree())) {
                // Any error while reading connectivity counts as offline.
                var connected: Boolean = try {
                    val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val netInfo = conMgr.activeNetworkInfo
                    netInfo != null && netInfo.isAvailable && netInfo.isConnected
                } catch (e: Throwable) {
                    false
                }

                // Check whether network is available or not
                if (connected) {
                    frameLayout?.visibility = View.VISIBLE
                    loadNativeAd(activity, frameLayout, admobKey, style, canClick)
                } else {
                    frameLayout?.visibility = View.GONE
                }
            } else {
                frameLayout?.visibility = View.GONE
            }
        }  catch (ex: Exception) {
            frameLayout?.visibility = View.GONE
            ex.printStackTrace()
        }


    }
}
