package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener to handle the loading of ads into a ConstraintLayout.
 * Shows and hides the ad and container views based on the load result.
 */
public final class ConstraintAdListener extends AdListener {
    /**
     * Either container may be null; each is checked on its own, so one can be shown or hidden
     * without the other.
     */
    public final FrameLayout container;
    public final ConstraintLayout constraintContainer;

    /**
     * Constructor.
     *
     * @param container The container view for the ad.
     * @param constraintContainer The container view that contains the ad.
     */
    public ConstraintAdListener(FrameLayout container, ConstraintLayout constraintContainer) {
        this.container = container;
        this.constraintContainer = constraintContainer;
    }

    /**
     * Called when an ad fails to load.
     * Logs the error and hides the container views.
     *
     * @param error The error that occurred
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Both views are hidden with GONE, so neither keeps any layout space after a failed load.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (constraintContainer != null) {
            constraintContainer.setVisibility(View.GONE);
        }
        // Uses the "NativeAd" log tag even though this listener may serve other ad formats.
        Log.d("NativeAd", "onAdFailedToLoad: " + error);
    }

    /**
     * Called when the native ad view has loaded successfully.
     * Logs the event and shows the container views.
     */
    @Override
    public void onAdLoaded() {
        Log.d("NativeAd", "onAdLoaded");
        // Both containers are shown together, so a layout that hides only one of them elsewhere is
        // overridden here on every load.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (constraintContainer != null) {
            constraintContainer.setVisibility(View.VISIBLE);
        }
    }
}
