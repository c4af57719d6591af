package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdListener to handle banner ad lifecycle events.
 */
public final class BannerAdListener extends AdListener {
    /**
     * Any of the three views may be null; every use below is null-checked, so a null view is
     * skipped rather than throwing.
     */
    public final FrameLayout container;
    public final FrameLayout placeholder;
    public final AdView adView;

    /**
     * Constructor to set the parameters for the ad listener.
     *
     * @param container The container view for the ad.
     * @param placeholder The placeholder view for the ad.
     * @param adView The AdView object.
     */
    public BannerAdListener(FrameLayout container, FrameLayout placeholder, AdView adView) {
        this.container = container;
        this.placeholder = placeholder;
        this.adView = adView;
    }

    /**
     * Called when an ad is received. Both views are made visible and the
     * AdView is put into the placeholder.
     */
    @Override
    public void onAdLoaded() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
        // Clearing the placeholder first keeps repeated loads from stacking ads, and detaches
        // adView if it is already a child here, since adding a view that already has a parent
        // throws.
        if (placeholder != null) {
            placeholder.removeAllViews();
        }
        if (placeholder != null) {
            placeholder.addView(adView);
        }
    }

    /**
     * Called when an ad fails to load. Both views are hidden.
     *
     * @param adError The error object that caused the ad to fail to load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // On failure only visibility changes; any AdView added by an earlier load stays inside the
        // placeholder, just hidden.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * The remaining lifecycle events need no handling here.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

}
