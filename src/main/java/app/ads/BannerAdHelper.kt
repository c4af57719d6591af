package app.ads

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import prefs.PrefHelper

/**
 * Constructing this class decides visibility and starts the load. The banner and its placeholder
 * are hidden when ads are off or there is no network.
 */
class BannerAdHelper(
    activity: Activity,
    mainBannerView: FrameLayout?,
    mBannerAdId: String,
    bannerPlaceHolder: FrameLayout?
) {
    companion object {
        @JvmStatic
        fun loadBannerAd(
            mContext: Activity?,
            mainBannerView: FrameLayout?,
            mBannerAdId: String,
            bannerPlaceHolder: FrameLayout?
        ) {
            // An empty id or "0" means no banner for this slot, and nothing is requested.
            if (mBannerAdId != "" && mBannerAdId != "0" ) {
                // Any failure while building or loading is logged and swallowed, so a banner
                // problem never reaches the calling screen.
                try {
                    val adRequest = AdRequest.Builder().build()
                    val adView: AdView? = if (mContext != null) AdView(mContext) else null
                    adView!!.adSize = createAdSize(mContext)
                    adView.adUnitId = mBannerAdId
                    adView.loadAd(adRequest)
                    // The listener is given both containers, so it can change their visibility
                    // when the load finishes.
                    adView.adListener = BannerAdListener(bannerPlaceHolder, mainBannerView, adView)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }

        @JvmStatic
        fun createAdSize(activity: Activity?): AdSize {
            // Screen width in dp
            val display = activity!!.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // Width in dp, for example 1080 px at density 3.0 gives 360.
            val adWidth = (widthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            return adSize
        }
    }

    init {
        try {
            // Ad-free users never trigger a request; both containers are only hidden.
            if (!(PrefHelper.getInstance(activity).isAdFree())) {
                // Any error while reading connectivity counts as offline rather than failing the
                // constructor.
                val connected: Boolean = try {
                    val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val netInfo = conMgr.activeNetworkInfo
                    netInfo != null && netInfo.isAvailable && netInfo.isConnected
                } catch (e: Throwable) {
                    false
                }

                // Check whether network is available or not
                if (connected) {
                    // Containers become visible before the load, so space is reserved while the
                    // request is pending.
                    mainBannerView?.visibility = View.VISIBLE
                    bannerPlaceHolder?.visibility = View.VISIBLE
                    loadBannerAd(activity, mainBannerView,mBannerAdId, bannerPlaceHolder)

                } else {
                    mainBannerView?.visibility = View.GONE
                    bannerPlaceHolder?.visibility = View.GONE
                }
            } else {
                mainBannerView?.visibility = View.GONE

                bannerPlaceHolder?.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
