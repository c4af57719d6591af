package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Callback for interstitial ad loads.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Called when the ad is loaded.
     * Logs the load and sets {@link InterstitialAdLoader#interstitialAd} to the loaded ad.
     *
     * @param interstitialAd The loaded ad.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("InterstitialAdClass", "onAdLoaded int");
        // Stored in the shared static field, which the show runnable checks on its next run.
        InterstitialAdLoader.interstitialAd = interstitialAd;
    }


    /**
     * Called when the ad fails to load.
     * Logs the failure and sets InterstitialAdLoader.interstitialAd to null.
     *
     * @param error The error that occurred.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("InterstitialAdClass", "adError" + error);
        // Cleared so a later show attempt starts a fresh load instead of using a stale ad.
        InterstitialAdLoader.interstitialAd = null;
    }
}
