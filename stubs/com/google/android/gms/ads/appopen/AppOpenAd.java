// Stand-in for Google Mobile Ads' AppOpenAd: load succeeds for a non-empty unit id and fails for an empty one, after a
// short delay on the main looper; showing calls the content callback as a shown-then-dismissed ad would.
// Member names as the app calls them: b(...) = load, c(FullScreenContentCallback) = set the content callback,
// d(Activity) = show; AppOpenAdLoadCallback b(AppOpenAd) = loaded, a(LoadAdError) = failed to load.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static void b(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.a(new LoadAdError("Invalid ad unit id"));
            } else {
                loadCallback.b(new AppOpenAd(adUnitId));
            }
        }, 300);
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        handler.postDelayed(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, 500);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void b(AppOpenAd ad) {
        }

        public void a(LoadAdError error) {
        }
    }
}
