package ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Drives a selected plan card's real scale from where it was to 1.1 as the paywall's 0..1 animator runs, beside the
 * ScaleAnimation that only draws it scaled.
 */
public final class ScaleUpListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startScaleX;
    public final float startScaleY;
    public final View view;

    public ScaleUpListener(float startScaleX, float startScaleY, View view) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values from 0 to 1, or the cast throws.
        float fraction = (Float) animation.getAnimatedValue();
        // E.g. from 0.9 at fraction 0.5 the scale is 1.0, reaching 1.1 at fraction 1.
        view.setScaleX(startScaleX + (1.1f - startScaleX) * fraction);
        view.setScaleY(startScaleY + (1.1f - startScaleY) * fraction);
    }
}
