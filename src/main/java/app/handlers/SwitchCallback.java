package app.handlers;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The splash's consent-update failure listener (kind 5): without a consent answer the ads are set up all the same.
 */
public final class SwitchCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * kind is stored but never read in this class.
     */
    public final int kind;
    public final Object owner;

    public SwitchCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The FormError is ignored. owner must be a SplashFragment, or a ClassCastException is thrown
     * when the failure arrives.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        ((SplashFragment) this.owner).initializeAds();
    }
}
