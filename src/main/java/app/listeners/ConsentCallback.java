/*
 * Runs when the consent form is dismissed and starts ad setup on the splash fragment. A dismissal
 * with an error starts it regardless of consent, and a state where ads may be requested starts it
 * too, so when both hold initializeAds is called twice.
 */
package app.listeners;

import android.util.Log;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallback
        implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashFragment fragment;
    public final ConsentInformation consentInformation;

    public ConsentCallback(SplashFragment splashFragment, ConsentInformation consentInformation) {
        this.fragment = splashFragment;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        boolean splashActive = SplashFragment.isSplashVisible;
        SplashFragment splashFragment = this.fragment;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        ConsentInformation consentInfo = this.consentInformation;
        Intrinsics.checkNotNullParameter(consentInfo, "$consentInformation");
        // Any form error still lets the app go on to ad setup.
        if (error != null) {
            splashFragment.initializeAds();
            Log.d("sdkfjk", "onViewCreated: sdfsd");
        }
        if (consentInfo.canRequestAds()) {
            splashFragment.initializeAds();
        }
    }
}
