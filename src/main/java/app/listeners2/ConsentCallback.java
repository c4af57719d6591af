package app.listeners2;

import android.util.Log;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import consent.ConsentError;
import consent.ConsentInfo;
import consent.ConsentUpdateListener;
import consentsdk.ConsentInfoImpl;
import runtime.KotlinIntrinsics;

/**
 * Decides after a consent update whether ads may start on the splash screen.
 */
public final class ConsentCallback
        implements ConsentUpdateListener {
    public final SplashFragment fragment;
    public final ConsentInfo consentInformation;

    public ConsentCallback(SplashFragment splashFragment, ConsentInfo consentInformation) {
        this.fragment = splashFragment;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentError error) {
        boolean splashActive = SplashFragment.isSplashActive;
        SplashFragment splashFragment = this.fragment;
        KotlinIntrinsics.checkParameter(splashFragment, "this$0");
        ConsentInfo consentInfo = this.consentInformation;
        KotlinIntrinsics.checkParameter(consentInfo, "$consentInformation");
        // Ads are initialized even when the consent update failed.
        if (error != null) {
            splashFragment.initializeAds();
            Log.d("sdkfjk", "onViewCreated: sdfsd");
        }
        // When there is an error and ads are allowed, initializeAds runs twice, so it must
        // tolerate repeated calls.
        if (((ConsentInfoImpl) consentInfo).isAdsAllowed()) {
            splashFragment.initializeAds();
        }
    }
}
