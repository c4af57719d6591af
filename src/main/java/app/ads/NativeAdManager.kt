/*
 * Decides whether and how to show a native ad in a FrameLayout for one of five named slots. The
 * constructor checks ad-free status and connectivity, then calls loadAd. For the requested slot,
 * loadAd either reuses the ad cached in the companion field or starts an AdLoader request whose
 * slot listener, such as FilterAdListener, renders the result when it arrives. Both paths render
 * through bindAdView, which wires a layout's child views to the ad's assets. The companion fields
 * are process-wide and shared by every instance, so any screen asking for a slot sees the ad
 * cached for it.
 */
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
 * All work happens in the constructor; the instance itself is handed to each slot's listener as
 * its owner.
 */
class NativeAdManager {

    /**
     * Creating an instance is what triggers showing the ad; type must be "Player", "Language",
     * "Threading", "Gallery" or "Filter" to have any effect.
     */
    constructor(
        activity: FragmentActivity?,
        mLayout: FrameLayout?,
        ads: String?,
        layoutstyle: Int,
        clickable: Boolean,
        type: String
    ) {
        // Any Exception from the preference lookup or from loading is printed and swallowed,
        // leaving the container's visibility as it stood when the exception was thrown.
        try {
            // Ad-free users get the container hidden and no request is made.
            if (!PrefHelper.getInstance(activity).isAdFree()) {
                var hasInternet: Boolean
                // Any Throwable here, including the NullPointerException from a null activity,
                // counts as no connection.
                hasInternet = try {
                    val conMgr =
                        activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = conMgr.activeNetworkInfo
                    // The network must exist, be available and be connected; for example, a
                    // network that is available but not yet connected gives false.
                    if (activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected) {
                        true
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    false
                }

                // Without a connection the container is hidden rather than left showing an empty
                // frame.
                if (hasInternet) {
                    mLayout?.setVisibility(View.VISIBLE)
                    loadAd(activity, mLayout, ads, layoutstyle, clickable, type)
                } else {
                    mLayout?.setVisibility(View.GONE)
                }
            } else {
                mLayout?.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //load ad and show
    fun loadAd(
        activity: FragmentActivity?,
        mLayout: FrameLayout?,
        ads: String?,
        layoutstyle: Int,
        clickable: Boolean,
        type: String
    ) {
        // Slot names are matched exactly and case-sensitively; an unmatched type runs no branch,
        // so the container keeps whatever visibility the caller set.
        when (type) {

            "Player" ->{
                // A null or empty unit id, or "0", disables the slot: the container is hidden and
                // nothing is loaded.
                if (ads.isNullOrEmpty() || ads == "0") {
                    mLayout?.setVisibility(View.GONE)
                    return
                }
                // Reuse path: the cached ad is bound to a newly inflated view and no network
                // request is made. Visibility is not changed here; when called from the
                // constructor it is already VISIBLE.
                if (playerAd != null) {
                    val inflater = activity?.layoutInflater

                    // Same style mapping as the listeners: 5, 6 and 7 pick specific layouts,
                    // anything else gets the four-CTA layout.
                    val adView = when (layoutstyle) {
                        5 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_btn_down,
                            null
                        ) as NativeAdView

                        6 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_2_cta,
                            null
                        ) as NativeAdView

                        7 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_3_cta,
                            null
                        ) as NativeAdView

                        else -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_4_cta,
                            null
                        ) as NativeAdView
                    }
                    // The let re-reads the field, so binding is skipped if the cached ad was
                    // cleared after the null check.
                    playerAd?.let {
                        bindAdView(it, adView, clickable)
                    }
                    // Existing children are removed so the new ad view is the container's only
                    // child.
                    mLayout?.removeAllViews()
                    mLayout?.addView(adView)
                } else {
                    // Logs only the requested layout style for this request.
                    Log.d("NativeAd", "" + layoutstyle)
                    mLayout?.setVisibility(View.VISIBLE)

                    // activity!! throws when activity is null; from the constructor this is caught
                    // by the outer catch, and no request is made.
                    val builder = AdLoader.Builder(activity!!, ads)
                    // The slot listener receives this manager, the layout style, the clickable
                    // flag and the container, so it can render the ad when it arrives.
                    builder.forNativeAd(PlayerAdListener(layoutstyle, activity, this, clickable, mLayout))
                    val videoOptionsBuilder = VideoOptions.Builder()
                    // Muted start applies to video content in this request; it is passed to the
                    // loader through NativeAdOptions.
                    videoOptionsBuilder.setStartMuted(true)
                    val videoOptions = videoOptionsBuilder.build()
                    val adOptionsBuilder = NativeAdOptions.Builder()
                    adOptionsBuilder.setVideoOptions(videoOptions)
                    val adOptions = adOptionsBuilder.build()
                    builder.withNativeAdOptions(adOptions)

                    // A separate AdListener, given the same container, receives the request's
                    // lifecycle events such as load failures.
                    builder.withAdListener(PlayerFrameAdListener(mLayout))

                    val adLoader = builder.build()
                    // Loading is asynchronous: the container is already VISIBLE but stays empty
                    // until the listener adds a view.
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "Language" ->{
                // Same steps as the Player slot, keyed to languageAd and the Language listeners.
                if (ads.isNullOrEmpty() || ads == "0") {
                    mLayout?.setVisibility(View.GONE)
                    return
                }
                if (languageAd != null) {
                    val inflater = activity?.layoutInflater

                    val adView = when (layoutstyle) {
                        5 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_btn_down,
                            null
                        ) as NativeAdView

                        6 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_2_cta,
                            null
                        ) as NativeAdView

                        7 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_3_cta,
                            null
                        ) as NativeAdView

                        else -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_4_cta,
                            null
                        ) as NativeAdView
                    }
                    languageAd?.let {
                        bindAdView(it, adView, clickable)
                    }
                    mLayout?.removeAllViews()
                    mLayout?.addView(adView)
                } else {
                    Log.d("NativeAd", "" + layoutstyle)
                    mLayout?.setVisibility(View.VISIBLE)

                    val builder = AdLoader.Builder(activity!!, ads)
                    builder.forNativeAd(LanguageAdListener(layoutstyle, activity, this, clickable, mLayout))
                    val videoOptionsBuilder = VideoOptions.Builder()
                    videoOptionsBuilder.setStartMuted(true)
                    val videoOptions = videoOptionsBuilder.build()
                    val adOptionsBuilder = NativeAdOptions.Builder()
                    adOptionsBuilder.setVideoOptions(videoOptions)
                    val adOptions = adOptionsBuilder.build()
                    builder.withNativeAdOptions(adOptions)

                    builder.withAdListener(LanguageFrameAdListener(mLayout))

                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "Threading" ->{
                // Same steps as the Player slot, keyed to threadingAd and the Threading listeners.
                if (ads.isNullOrEmpty() || ads == "0") {
                    mLayout?.setVisibility(View.GONE)
                    return
                }
                if (threadingAd != null) {
                    val inflater = activity?.layoutInflater

                    val adView = when (layoutstyle) {
                        5 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_btn_down,
                            null
                        ) as NativeAdView

                        6 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_2_cta,
                            null
                        ) as NativeAdView

                        7 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_3_cta,
                            null
                        ) as NativeAdView

                        else -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_4_cta,
                            null
                        ) as NativeAdView
                    }
                    threadingAd?.let {
                        bindAdView(it, adView, clickable)
                    }
                    mLayout?.removeAllViews()
                    mLayout?.addView(adView)
                } else {
                    Log.d("NativeAd", "" + layoutstyle)
                    mLayout?.setVisibility(View.VISIBLE)

                    val builder = AdLoader.Builder(activity!!, ads)
                    builder.forNativeAd(ThreadingAdListener(layoutstyle, activity, this, clickable, mLayout))
                    val videoOptionsBuilder = VideoOptions.Builder()
                    videoOptionsBuilder.setStartMuted(true)
                    val videoOptions = videoOptionsBuilder.build()
                    val adOptionsBuilder = NativeAdOptions.Builder()
                    adOptionsBuilder.setVideoOptions(videoOptions)
                    val adOptions = adOptionsBuilder.build()
                    builder.withNativeAdOptions(adOptions)

                    builder.withAdListener(ThreadingFrameAdListener(mLayout))

                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "Gallery" ->{
                // Same steps as the Player slot, keyed to galleryAd and the Gallery listeners.
                if (ads.isNullOrEmpty() || ads == "0") {
                    mLayout?.setVisibility(View.GONE)
                    return
                }
                if (galleryAd != null) {
                    val inflater = activity?.layoutInflater

                    val adView = when (layoutstyle) {
                        5 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_btn_down,
                            null
                        ) as NativeAdView

                        6 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_2_cta,
                            null
                        ) as NativeAdView

                        7 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_3_cta,
                            null
                        ) as NativeAdView

                        else -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_4_cta,
                            null
                        ) as NativeAdView
                    }
                    galleryAd?.let {
                        bindAdView(it, adView, clickable)
                    }
                    mLayout?.removeAllViews()
                    mLayout?.addView(adView)
                } else {
                    Log.d("NativeAd", "" + layoutstyle)
                    mLayout?.setVisibility(View.VISIBLE)

                    val builder = AdLoader.Builder(activity!!, ads)
                    builder.forNativeAd(GalleryAdListener(layoutstyle, activity, this, clickable, mLayout))
                    val videoOptionsBuilder = VideoOptions.Builder()
                    videoOptionsBuilder.setStartMuted(true)
                    val videoOptions = videoOptionsBuilder.build()
                    val adOptionsBuilder = NativeAdOptions.Builder()
                    adOptionsBuilder.setVideoOptions(videoOptions)
                    val adOptions = adOptionsBuilder.build()
                    builder.withNativeAdOptions(adOptions)

                    builder.withAdListener(GalleryFrameAdListener(mLayout))

                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "Filter" -> {
                // Same steps as the Player slot, keyed to filterAd; FilterAdListener fills
                // filterAd once a request succeeds.
                if (ads.isNullOrEmpty() || ads == "0") {
                    mLayout?.setVisibility(View.GONE)
                    return
                }
                // Once any request has filled filterAd, every later Filter load reuses that ad
                // until the listener replaces it.
                if (filterAd != null) {
                    val inflater = activity?.layoutInflater


                    val adView = when (layoutstyle) {
                        5 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_btn_down,
                            null
                        ) as NativeAdView

                        6 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_2_cta,
                            null
                        ) as NativeAdView

                        7 -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_3_cta,
                            null
                        ) as NativeAdView

                        else -> inflater!!.inflate(
                            R.layout.admob_nav_layout_small_banner_4_cta,
                            null
                        ) as NativeAdView
                    }
                    filterAd?.let {
                        bindAdView(it, adView, clickable)
                    }

                    mLayout?.removeAllViews()
                    mLayout?.addView(adView)
                } else {
                    Log.d("NativeAd", "" + layoutstyle)
                    mLayout?.setVisibility(View.VISIBLE)

                    val builder = AdLoader.Builder(activity!!, ads)
                    // FilterAdListener destroys the previously cached Filter ad before storing the
                    // new one.
                    builder.forNativeAd(FilterAdListener(layoutstyle, activity, this, clickable, mLayout))
                    val videoOptionsBuilder = VideoOptions.Builder()
                    videoOptionsBuilder.setStartMuted(true)
                    val videoOptions = videoOptionsBuilder.build()
                    val adOptionsBuilder = NativeAdOptions.Builder()
                    adOptionsBuilder.setVideoOptions(videoOptions)
                    val adOptions = adOptionsBuilder.build()
                    builder.withNativeAdOptions(adOptions)

                    builder.withAdListener(FilterFrameAdListener(mLayout))

                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())

                }
            }
        }
    }
    /**
     * Cached ads, one per slot, start null and live for the whole process; no code here clears
     * them.
     */
    companion object {

        /**
         * Written by FilterAdListener; read by the Filter branch of loadAd to skip a new request.
         */
        @JvmField
        var filterAd: NativeAd? = null
        @JvmField
        var galleryAd: NativeAd? = null
        @JvmField
        var threadingAd: NativeAd? = null
        @JvmField
        var languageAd: NativeAd? = null
        @JvmField
        var playerAd: NativeAd? = null

        //binding view with native ad view
        @JvmStatic
        fun bindAdView(
            nativeAd: NativeAd,
            adView: NativeAdView,
            clickable: Boolean
        ) {
            // Every layout must contain ad_media as a MediaView, or this cast throws. All asset
            // views are registered before setNativeAd at the end, because the SDK reads them when
            // the ad is attached.
            adView.mediaView = adView.findViewById<View>(
                R.id.ad_media
            ) as MediaView
            // A missing id leaves that view null: the ?. calls below skip it, but the cast in that
            // asset's present branch still needs the view to exist.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


            (adView.headlineView as TextView).text = nativeAd.headline
            // Media content is set unconditionally; the ?. skips it only if the media view is
            // null.
            adView.mediaView?.setMediaContent(nativeAd.mediaContent)
            // Optional assets are hidden when the ad does not provide them.
            if (nativeAd.body == null) {
                // Each optional asset follows the same rule: a null value hides its view, and a
                // present value shows it and fills it in.
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            // The call-to-action view is cast to Button, so layouts must use a Button for
            // ad_call_to_action.
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.GONE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            // The icon's drawable is set before the view is made visible.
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
            // starRating is a Double; RatingBar needs a Float, so for example 4.5 becomes 4.5f.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility =
                    View.GONE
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

            // Attaching the ad comes after every view is registered and filled, so the SDK sees
            // the final set of asset views.
            adView.setNativeAd(nativeAd)
            // The callbacks object overrides nothing, so video start, pause and end events have no
            // effect here.
            val vc = nativeAd.mediaContent?.videoController
            if (vc != null && vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                })

            }
            // Non-clickable mode disables every registered asset view except the call-to-action,
            // which stays clickable; any exception is ignored.
            if (!clickable) {
                try {
                    adView.mediaView?.setClickable(false)
                    adView.iconView?.setClickable(false)
                    adView.advertiserView?.setClickable(false)
                    adView.storeView?.setClickable(false)
                    adView.starRatingView?.setClickable(false)
                    adView.priceView?.setClickable(false)
                    adView.bodyView?.setClickable(false)
                    adView.headlineView?.setClickable(false)
                } catch (e: Exception) {
                }
            }
        }
    }

}
