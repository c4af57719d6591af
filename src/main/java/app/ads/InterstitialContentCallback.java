package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Callback for fullscreen interstitial ad content.
 * This callback updates the shared interstitial state when the ad is shown,
 * dismissed or fails to show, and requests a new ad afterwards.
 *
 * @param activity The activity that the ad is being shown in.
 * @param callback The callback to invoke when the ad fails to show.
 * @param ad_Id The id of the ad unit to load the ad from.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final String ad_Id;
    public final Activity activity;
    public final InterstitialAdLoader.InterstitialCallback callback;

    public InterstitialContentCallback(Activity activity, InterstitialAdLoader.InterstitialCallback callback, String ad_Id) {
        this.activity = activity;
        this.callback = callback;
        this.ad_Id = ad_Id;
    }

    /**
     * Posts a delayed task for the callback after the impression.
     */
    @Override
    public void onAdImpression() {
        Log.d("InterstitialAdClass", "onAdImpression");
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the callback runs 100 ms after the impression.
        new Handler().postDelayed(new AdSkippedTask(2, callback), 100L);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("InterstitialAdClass", "onAdDismissedFullScreenContent");
        // Shown ads are single-use, so the cached ad is dropped before a new one is requested.
        InterstitialAdLoader.loadingInterstitial = false;
        InterstitialAdLoader.interstitialAd = null;
        // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so
        // intervals measured from this value stay correct.
        InterstitialAdLoader.lastInterstitialTime = SystemClock.elapsedRealtime();

        String id = ad_Id;
        Activity activity = this.activity;

        // The ad was just set to null, so the non-null check passes only if another load finished
        // in the meantime.
        if (id.length() == 0 || id.equals("0") || InterstitialAdLoader.interstitialAd != null) {
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(
                activity,
                id,
                builder.build(),
                new InterstitialLoadCallback()
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("InterstitialAdClass", "onAdFailedToShowFullScreenContent");
        InterstitialAdLoader.loadingInterstitial = false;
        InterstitialAdLoader.interstitialAd = null;

        InterstitialAdLoader.InterstitialCallback interstitialCallback = callback;
        // Only this path tolerates a null callback; the impression path posts it without a check.
        if (interstitialCallback != null) {
            interstitialCallback.onAdSkipped();
        }

        String id = ad_Id;
        Activity activity = this.activity;

        // The same rule as on dismiss: no reload for an empty id or "0", or when an ad is already
        // cached.
        if (id.length() == 0 || id.equals("0") || InterstitialAdLoader.interstitialAd != null) {
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(
                activity,
                id,
                builder.build(),
                new InterstitialLoadCallback()
        );
    }
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("InterstitialAdClass", "onAdShowedFullScreenContent");
        // Kept true while the ad covers the screen; a dismiss or a failure to show resets it.
        InterstitialAdLoader.loadingInterstitial = true;
    }
}
