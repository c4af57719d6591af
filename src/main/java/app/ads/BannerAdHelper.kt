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
import com.google.android.gms.internal.ads.c40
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
            val baseSize = AdSize.i
            val clientHandler = c40.b
            val resources: Resources? =
                (if (activity.applicationContext != null) activity.applicationContext else activity).resources
            val displayMetrics = resources?.displayMetrics
            // -1 marks a screen height that could not be read, and the size branch below uses it.
            val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            val adSize: AdSize
            if (screenHeight == -1) {
                adSize = AdSize.k
            } else {
                // Anchored banner height, capped at 15% of the screen height and at least 50dp
                val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                // Height scales with width in bands. A 360dp width falls into the last band: 360 /
                // 320 * 50 = 56.25, rounded to 56.
                val height = if (adWidth > 655) {
                    Math.round(adWidth / 728.0f * 90.0f)
                } else if (adWidth > 632) {
                    81
                } else if (adWidth > 526) {
                    Math.round(adWidth / 468.0f * 60.0f)
                } else if (adWidth > 432) {
                    68
                } else {
                    Math.round(adWidth / 320.0f * 50.0f)
                }
                // Height is clamped between 50 and maxHeight. 56 within [50, 90] stays 56, but the
                // 50 floor wins even when maxHeight is lower.
                adSize = AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50))
            }
            adSize.d = true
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
