/*
 * Each animator update moves the view's scaleX and scaleY linearly from their captured start
 * values toward 0.9, so the shrink carries on from wherever the card's scale was.
 */
package ui;

import android.animation.ValueAnimator;
import android.view.View;

/** The other plan cards' counterpart of ScaleUpListener: their real scale goes to 0.9. */
public final class ScaleDownListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startScaleX;
    public final float startScaleY;
    public final View view;

    public ScaleDownListener(float startScaleX, float startScaleY, View view) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        // Worked example: with a start of 1.1 and an animated value of 0.5, this gives 1.1 + (0.9
        // − 1.1) × 0.5 = 1.0.
        view.setScaleX(startScaleX + (0.9f - startScaleX) * fraction);
        view.setScaleY(startScaleY + (0.9f - startScaleY) * fraction);
    }
}
