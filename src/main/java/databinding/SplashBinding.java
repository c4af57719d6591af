package databinding;

import android.widget.FrameLayout;

/**
 * The splash screen's binding under the name AdConfigLoader reads it by: app.splash.FragmentSplashBinding extends
 * it, and its native ad container (nativeAdContainer) is frameLayout here.
 */
public abstract class SplashBinding {
    public final FrameLayout frameLayout;

    protected SplashBinding(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }
}
