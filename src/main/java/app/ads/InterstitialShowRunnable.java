package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

/**
 * Runnable that is responsible for loading and showing an InterstitialAd.
 * If the InterstitialAd is not null, then it will be shown.
 * If the InterstitialAd is null, then a new one is requested and the callback is invoked right away.
 */
public final class InterstitialShowRunnable implements Runnable {
    public final MainViewModel viewModel;
    public final Activity activity;
    public final InterstitialAdLoader.InterstitialCallback callback;
    public final String id;

    public InterstitialShowRunnable(Activity activity, InterstitialAdLoader.InterstitialCallback callback,
                                    MainViewModel viewModel, String id) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        // A cached ad from an earlier load exists; show it instead of requesting a new one.
        if (InterstitialAdLoader.interstitialAd != null) {
            viewModel.liveFlagQ.setValue(new Resource<>(false));

            // The static field is read again because it is shared and can be cleared by the load
            // and content callbacks.
            if (InterstitialAdLoader.interstitialAd != null) {
                // Set before showing so other code sees an interstitial in progress; it is cleared
                // again on dismiss or on a failure to show.
                InterstitialAdLoader.loadingInterstitial = true;
                Log.d("InterstitialAdClass", "showAd:sdfsadfasd ");
                InterstitialAd interAds = InterstitialAdLoader.interstitialAd;
                if (interAds != null) {
                    interAds.show(activity);
                }
            } else {
                Log.d("InterstitialAdClass", "showAd:else ");
                callback.onAdSkipped();
            }

            // The content callback is attached only when an ad is still cached; it reloads the
            // next ad once this one closes.
            InterstitialAd interAds = InterstitialAdLoader.interstitialAd;
            if (interAds != null) {
                interAds.setFullScreenContentCallback(new InterstitialContentCallback(activity, callback, id));
            }
        } else {
            // If the ad is null, then try to load a new one.
            if (id.length() == 0 || id.equals("0") || InterstitialAdLoader.interstitialAd != null) {
                viewModel.liveFlagQ.setValue(new Resource<>(false));
                callback.onAdSkipped();
            } else {
                // The load is asynchronous and the caller is released right after it starts, so
                // this run never shows the ad it requests; a later run can.
                AdRequest.Builder builder = new AdRequest.Builder();
                InterstitialAd.load(
                        activity,
                        id,
                        builder.build(),
                        new InterstitialLoadCallback()
                );
                viewModel.liveFlagQ.setValue(new Resource<>(false));
                callback.onAdSkipped();
            }
        }
    }
}
