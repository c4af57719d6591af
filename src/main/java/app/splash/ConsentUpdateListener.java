package app.splash;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.listeners.ConsentCallback;

/**
 * The splash's consent-update success listener: shows the consent form if one is required; its dismissal
 * (ConsentCallback) decides whether ads start.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashFragment fragment;
    public final ConsentInformation consentInformation;

    public ConsentUpdateListener(SplashFragment fragment, ConsentInformation consentInformation) {
        this.fragment = fragment;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // requireActivity throws IllegalStateException if the fragment is detached when the update
        // succeeds. ConsentCallback runs once the form is dismissed or when no form is required.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.fragment.requireActivity(), new ConsentCallback(this.fragment, this.consentInformation));
    }
}
