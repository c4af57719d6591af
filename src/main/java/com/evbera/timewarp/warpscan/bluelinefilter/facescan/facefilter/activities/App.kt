/*
 * Shows an app-open ad each time an activity starts, provided enough time has passed since the
 * last interstitial, no other full-screen flow is active, an ad is cached and the device reports a
 * connected network. onCreate builds the AppOpenAdManager into the static adManager and registers
 * this class for activity and process lifecycle events. onActivityStarted shows a non-cancelable
 * loading dialog, waits 1000 ms, dismisses it and calls showAdIfAvailable. That method either
 * starts a load when nothing is cached or shows the cached ad 800 ms later. The gates read shared
 * static flags from InterstitialAdLoader, CameraFragment, PremiumFragment and SplashFragment.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ads.InterstitialAdLoader
import prefs.PrefHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment

class App : MultiDexApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /** The "loading ad" dialog; the ad callbacks dismiss it. */
    @JvmField var adLoadingDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Tag for the manager's load and show logs.
     */
    @JvmField val logTag: String = "AppOpenAdManager"

    override fun onCreate() {
        super.onCreate()

        try {
            // The manager is created before the callbacks are registered, so onActivityStarted
            // finds it. Any exception here is printed and startup continues.
            adManager = AppOpenAdManager()
            registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)

            MultiDex.install(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val context = applicationContext
        val now = SystemClock.elapsedRealtime()
        // Both sides are in milliseconds because elapsedRealtime is compared straight with the
        // pref. With lastInterstitialTime 10000 and a pref of 30000, a start at 35000 gives 25000
        // and is skipped, while one at 40000 passes. The default of 1 lets nearly any gap pass.
        if (now - InterstitialAdLoader.lastInterstitialTime >= PrefHelper.getInstance(context).prefs.getInt("setTimeBaseAdTimer", 1)) {
            adManager?.apply {
                if (!isShowingAd) {

                    try {
                        // An ad is offered only when one is cached, none is on screen, no
                        // interstitial is loading, no camera recording is running and the premium
                        // and splash screens are not visible.
                        if (appOpenAd != null && !this.isShowingAd && !InterstitialAdLoader.loadingInterstitial && !CameraFragment.isRecording && !PremiumFragment.isViewActive && !SplashFragment.isSplashVisible) {
                            val context = applicationContext
                            val now = SystemClock.elapsedRealtime()
                            if (now - InterstitialAdLoader.lastInterstitialTime >= PrefHelper.getInstance(context).prefs.getInt("setTimeBaseAdTimer", 1)) {
                                var hasInternet = false
                                try {
                                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                                    // Counts as online only if an active network exists and is
                                    // both available and connected. Any error from the
                                    // connectivity lookup leaves this false, so no dialog is
                                    // shown.
                                    hasInternet = activeNetwork?.isAvailable == true && activeNetwork.isConnected
                                } catch (e: Throwable) {
                                }

                                if (hasInternet) {
                                    val builder = MaterialAlertDialogBuilder(activity)
                                    val inflater = activity.layoutInflater
                                    val dialogView = inflater.inflate(R.layout.interstitial_ad_loading_for_dialog, null)
                                    builder.setView(dialogView)
                                    builder.background = ContextCompat.getDrawable(activity, android.R.color.transparent)
                                    // Back cannot close the dialog, so only the delayed runnable
                                    // below dismisses it.
                                    builder.setCancelable(false)
                                    adLoadingDialog = builder.create()
                                    adLoadingDialog?.show()
                                    // Runs on the main looper after 1000 ms. The dialog is
                                    // dismissed first, then the show path repeats its own guards
                                    // against the flags at that moment.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                      adLoadingDialog?.dismiss()
                                        val callback = NoOpAdCallback()
                                        showAdIfAvailable(activity, callback)

                                    }, 1000)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }


    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Inner class, so it can use the App's logTag and pass this@App to its full-screen callbacks.
     * It holds one cached ad and the showing flag, both read by onActivityStarted.
     */
    inner class AppOpenAdManager {
        /**
         * Set only by a successful load. Null means the next showAdIfAvailable starts a load
         * instead of showing.
         */
        var appOpenAd: AppOpenAd? = null
        var isShowingAd: Boolean = false

        fun loadAd(context: Context) {
            // Reads the ad unit id from the "appOpenAd" pref. The null check covers the platform
            // return type, and an empty id only logs and loads nothing.
            val id = PrefHelper.getInstance(context).prefs.getString("appOpenAd","")
            if (id == null) return
            if (id.length > 0){
                val request: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    context,
                    PrefHelper.getInstance(context).prefs.getString("appOpenAd",""),request,
                    object : AppOpenAd.AppOpenAdLoadCallback() {

                        override fun onAdLoaded(ad: AppOpenAd) {
                            appOpenAd = ad
                            Log.d(logTag, "onAdLoaded.")
                        }

                        // A failed load leaves appOpenAd unchanged. A later showAdIfAvailable with
                        // nothing cached tries again.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.d(logTag, "onAdFailedToLoad: " + loadAdError.message)
                        }
                    })
            }else{
                Log.d("kldsjaflksd", "loadAd: askdjflkasdjf")
            }

        }

        fun showAdIfAvailable(activity: Activity, callback: NoOpAdCallback?) {
            Log.d("afsdfasdfsdaf", "showAdIfAvailable: ")
            // If an ad is already showing, do not show a new one.
            if (isShowingAd || InterstitialAdLoader.loadingInterstitial || CameraFragment.isRecording || PremiumFragment.isViewActive) {
                // Returns without loading, so a blocked call does not change the cache.
                return
            }

            //  If the app open ad is not available yet, load one.
            if (appOpenAd == null) {
                Log.d(logTag, "The app open ad is not ready yet.")
                // The ad is not shown on this call. A later call shows it once onAdLoaded has
                // stored it.
                loadAd(activity)
                return
            }
            Log.d(logTag, "Will show ad.")
            // A landscape activity is forced to portrait and gets OrientationAdCallback. Any other
            // orientation gets AdCallback. Both receive the activity, this manager, the caller's
            // callback and the App.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                appOpenAd!!.setFullScreenContentCallback(OrientationAdCallback(activity,this,callback,this@App))
                // Handler() binds to the calling thread's looper and shows the ad after 800 ms.
                // The !! requires appOpenAd to still be non-null when the runnable runs.
                Handler().postDelayed({
                    appOpenAd!!.show(activity)
                },800)
            } else {
                appOpenAd!!.setFullScreenContentCallback(AdCallback(activity,this,callback,this@App))
                Handler().postDelayed({
                    appOpenAd!!.show(activity)
                },800)

            }
        }


    }

    /**
     * Single-method listener for an ad dismissal.
     */
    interface AdDismissListener {
        fun onDismiss()
    }

    companion object {
        @JvmField
        var adManager: AppOpenAdManager? = null
    }

}
