/*
 * Holds the splash screen's views as passed to its constructor, without lookups or null checks.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_splash: the views SplashFragment works with. */
public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final MaterialButton getStartedButton;
    public final FrameLayout interstitialAdLoadingLayout;
    public final FrameLayout nativeAdContainer;
    public final TextView privacyPolicyText;

    /**
     * interstitialAdLoadingLayout and nativeAdContainer are both FrameLayout, so argument order
     * alone decides which is which. The other parameters differ in type, so a mix-up among them
     * fails to compile.
     */
    public FragmentSplashBinding(ConstraintLayout rootView, ProgressBar progressBar, MaterialButton getStartedButton, FrameLayout interstitialAdLoadingLayout, FrameLayout nativeAdContainer, TextView privacyPolicyText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.getStartedButton = getStartedButton;
        this.interstitialAdLoadingLayout = interstitialAdLoadingLayout;
        this.nativeAdContainer = nativeAdContainer;
        this.privacyPolicyText = privacyPolicyText;
    }

    /**
     * Returns rootView as a ConstraintLayout, narrower than the View that ViewBinding requires.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
