/*
 * Decides, while being constructed, whether the camera screen's native ad slot shows and fills it.
 * Ad-free users, no connected network, an empty key or the key "0" get both containers hidden.
 * Otherwise both become visible, and either the ad held in the companion's nativeAd is inflated
 * straight into the frame layout, or a new load starts with NativeAdSmallInflater and
 * ConstraintAdListener attached. Any exception on the way hides both containers again.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import prefs.PrefHelper

/**
 * The dashboard (camera screen) native ad: constructing it decides visibility and loads. Both containers are hidden
 * for ad-free users, offline, or for an empty or "0" id; a cached ad is shown again without a request.
 */
class CameraNativeAdLoader(
    style: Int,
    activity: FragmentActivity,
    frameLayout: FrameLayout?,
    constraintLayout: ConstraintLayout?,
    admobKey: String,
    canClick: Boolean
) {
    init {
        try {
            // Any throwable from the connectivity lookup counts as offline, so the slot is hidden
            // instead of the constructor failing.
            val connected: Boolean = try {
                val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = conMgr.activeNetworkInfo
                // A null activeNetworkInfo, meaning no default network, gives false without
                // reading its flags.
                netInfo != null && netInfo.isAvailable && netInfo.isConnected
            } catch (e: Throwable) {
                false
            }
            if (PrefHelper.getInstance(activity).isAdFree() || !connected || admobKey.isEmpty() || admobKey == "0") {
                frameLayout?.visibility = View.GONE
                constraintLayout?.visibility = View.GONE
            } else {
                // The containers become visible before any ad exists, so the slot's space appears
                // while a load is still running.
                frameLayout?.visibility = View.VISIBLE
                constraintLayout?.visibility = View.VISIBLE
                // Copied into a local so the null check allows a smart cast, which the shared
                // mutable companion field does not.
                val cached = nativeAd
                if (cached != null) {
                    // Styles 5, 6 and 7 pick their variants; any other style, such as 1 or 8,
                    // falls back to the four-button layout.
                    val layout = when (style) {
                        7 -> R.layout.admob_nav_layout_small_banner_3_cta
                        6 -> R.layout.admob_nav_layout_small_banner_2_cta
                        5 -> R.layout.admob_nav_layout_small_banner_btn_down
                        else -> R.layout.admob_nav_layout_small_banner_4_cta
                    }
                    // A layout whose root is not a NativeAdView throws ClassCastException here,
                    // and the outer catch hides the containers.
                    val adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
                    bindAdView(cached, adView, canClick)
                    // Clearing first makes a repeat construction replace the shown ad instead of
                    // stacking a second one.
                    frameLayout?.removeAllViews()
                    frameLayout?.addView(adView)
                } else {
                    val builder = AdLoader.Builder(activity, admobKey)
                    builder.forNativeAd(NativeAdSmallInflater(style, activity, this, canClick, frameLayout))
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                    builder.withAdListener(ConstraintAdListener(frameLayout, constraintLayout))
                    // loadAd returns at once; any ad arrives later through the listeners set
                    // above, after the constructor has finished.
                    builder.build().loadAd(AdRequest.Builder().build())
                }
            }
        } catch (e: Exception) {
            frameLayout?.visibility = View.GONE
            constraintLayout?.visibility = View.GONE
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var nativeAd: NativeAd? = null

        @JvmStatic
        fun bindAdView(nativeAd: NativeAd, adView: NativeAdView, clickable: Boolean) {
            NativeAdManager.bindAdView(nativeAd, adView, clickable)
        }
    }
}
