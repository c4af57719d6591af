package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener to handle visibility of the native ad view.
 */
public final class NativeAdVisibilityListener extends AdListener {
    /**
     * May be null; both callbacks then only log or do nothing.
     */
    public final FrameLayout container;

    /**
     * Creates a new NativeAdVisibilityListener.
     *
     * @param container The container view for the native ad view.
     */
    public NativeAdVisibilityListener(FrameLayout container) {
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
        // GONE removes the container from layout, so the space closes up instead of leaving a
        // blank area.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        Log.d("NativeAd", "onAdFailedToLoad: " + error);
    }
    /**
     * Called when the native ad view has loaded successfully.
     * Logs the event and shows
     * the container.
     */
    @Override
    public void onAdLoaded() {
        // The log tag is shared with the other native ad listeners, so these lines cannot be told
        // apart in the log.
        Log.d("NativeAd", "onAdLoaded");
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
