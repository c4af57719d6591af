package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.button.MaterialButton;

/**
 * A listener for ad load events.
 * In both cases the button is shown and the progress bar is hidden.
 * The container is shown if the ad loads and hidden if it fails to load.
 */
public final class ButtonAdListener extends AdListener {
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final FrameLayout container;

    /**
     * Any argument may be null; each view is updated only when present.
     */
    public ButtonAdListener(FrameLayout container,
                            MaterialButton button, ProgressBar progressBar) {
        this.container = container;
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError error) {
        if (this.container != null) {
            // A failed ad frees its slot, but the button is still shown so the user can continue.
            this.container.setVisibility(View.GONE);
        }
        if (this.button != null) {
            this.button.setVisibility(View.VISIBLE);
        }
        if (this.progressBar != null) {
            // INVISIBLE, not GONE, so the progress bar keeps its space and the layout does not
            // shift when it disappears.
            this.progressBar.setVisibility(View.INVISIBLE);
        }
        Log.d("NativeAd", "onAdFailedToLoad: " + error);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        Log.d("NativeAd", "onAdLoaded");
        if (this.container != null) {
            this.container.setVisibility(View.VISIBLE);
        }
        // The button is shown on both outcomes, so it waits for the load result in either case.
        if (this.button != null) {
            this.button.setVisibility(View.VISIBLE);
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
