// Stand-in for Google Mobile Ads' InterstitialAd: load succeeds for a non-empty unit id and fails for an empty one,
// after a short delay on the main looper; showing calls the content callback as a shown-then-dismissed ad would.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        }, 300);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        // Dismissal fires by itself after 500 ms; the SDK waits for the user to close the ad.
        handler.postDelayed(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, 500);
    }
}
