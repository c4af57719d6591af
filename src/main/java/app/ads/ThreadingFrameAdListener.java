package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * ThreadingFrameAdListener is a listener for native ad whose purpose is to handle the visibility of the
 * native ad container (FrameLayout).
 */
public final class ThreadingFrameAdListener extends AdListener {
    /**
     * May be null; both callbacks then only log.
     */
    public final FrameLayout container;

    /**
     * Constructor for ThreadingFrameAdListener.
     *
     * @param container The container for the ad.
     */
    public ThreadingFrameAdListener(FrameLayout container) {
        this.container = container;
    }
    /**
     * Called when an ad fails to load.
     * Logs the error and hides the container.
     *
     * @param error The error that occurred
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE collapses the container so no empty slot remains where the native ad would have
        // been.
        if (container != null) {
            // GONE also hides any ad view already inside, so a failure after an earlier success
            // removes that ad from view too.
            container.setVisibility(View.GONE);
        }
        // The "NativeAd" tag is shared with the other native ad listeners and the splash loader,
        // so one logcat filter shows every slot.
        Log.d("NativeAd", "onAdFailedToLoad: " + error);
    }
    /**
     * Called when the native ad view has loaded successfully.
     * Logs the event and shows
     * the container.
     */
    @Override
    public void onAdLoaded() {
        // Shown only after a successful load, so the container never appears empty while the
        // request is pending.
        Log.d("NativeAd", "onAdLoaded");
        if (container != null) {
            // Set again on every successful load, so a container hidden by an earlier failure
            // comes back when a later load succeeds.
            container.setVisibility(View.VISIBLE);
        }
    }
}
