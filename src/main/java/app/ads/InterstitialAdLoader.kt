package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.viewmodel.MainViewModel
import app.viewmodel.Resource
import com.google.android.gms.ads.interstitial.InterstitialAd
import prefs.PrefHelper

/**
 * The shared interstitial state: the one cached ad, whether one is on screen, and when the last full-screen ad
 * closed (elapsedRealtime ms; App's app-open ad reads it too).
 */
class InterstitialAdLoader {

    /** The caller's way on, called once whether an ad was shown or not. */
    interface InterstitialCallback {
        fun onAdSkipped()
    }

    companion object InterstitialChecker {
        @JvmField
        var interstitialAd: InterstitialAd? = null

        @JvmField
        var loadingInterstitial: Boolean = false

        @JvmField
        var lastInterstitialTime: Long = 0L

        /**
         * Within the "setTimeBaseAdTimer" ms after the last full-screen ad the caller just goes on. Otherwise a
         * cached ad is announced through liveFlagQ and shown a second later; without one, InterstitialShowRunnable
         * starts a load and lets the caller go on.
         */
        @JvmStatic
        fun showInterstitial(activity: Activity, callback: InterstitialCallback, viewModel: MainViewModel, id: String) {
            // The value is in milliseconds. With no stored value the gap is 1 ms, which is in
            // effect no cooldown.
            val timer = PrefHelper.getInstance(activity).prefs.getInt("setTimeBaseAdTimer", 1)
            // The gap is measured with elapsedRealtime, so wall-clock changes do not affect it.
            // Example: an ad closed at 10000 with a timer of 30000 means every call is skipped
            // until 40000.
            if (SystemClock.elapsedRealtime() - lastInterstitialTime < timer) {
                callback.onAdSkipped()
                return
            }
            val runnable = InterstitialShowRunnable(activity, callback, viewModel, id)
            if (interstitialAd != null) {
                // The flag is raised a full second before the ad shows, giving the screen time to
                // react first.
                viewModel.liveFlagQ.value = Resource(true)
                Handler(Looper.getMainLooper()).postDelayed(runnable, 1000)
            } else {
                // There is no cached ad, so this runs at once on the caller's thread with no
                // delay.
                runnable.run()
            }
        }
    }
}
