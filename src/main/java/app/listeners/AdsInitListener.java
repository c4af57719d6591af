/*
 * Handles the mobile ads SDK's initialization-complete callback; it only reads the splash
 * fragment's static visibility flag into a local and starts nothing further.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

public final class AdsInitListener
        implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        boolean splashActive = SplashFragment.isSplashVisible;
    }
}
