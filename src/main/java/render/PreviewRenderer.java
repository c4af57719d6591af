package render;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

/**
 * Draws a view into a surface (the video recorder's input) about 30 times a second: each run locks the surface's
 * canvas, draws the view scaled into outputRect, posts the canvas and posts itself again until outputSurface is
 * cleared (or is no longer valid).
 */
public final class PreviewRenderer implements Runnable {
    private static final long FRAME_DELAY_MS = 33L;

    public final View view;
    public Surface outputSurface;
    public final Rect outputRect = new Rect();
    /**
     * On the main looper, so each frame draws the view on the thread that owns it.
     */
    public final Handler renderHandler = new Handler(Looper.getMainLooper());

    public PreviewRenderer(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        Surface surface = outputSurface;
        // Returning without reposting ends the loop; clearing outputSurface stops it after the
        // current frame.
        if (surface == null || !surface.isValid()) {
            return;
        }
        // With an empty rect or an unmeasured view the frame is skipped but the loop goes on, so
        // drawing starts once layout happens.
        if (!outputRect.isEmpty() && view.getWidth() > 0 && view.getHeight() > 0) {
            Canvas canvas = surface.lockCanvas(null);
            canvas.save();
            canvas.translate(outputRect.left, outputRect.top);
            // E.g. a 1080x1920 view into a 540x960 rect scales by 0.5 on both axes.
            canvas.scale(outputRect.width() / (float) view.getWidth(), outputRect.height() / (float) view.getHeight());
            view.draw(canvas);
            canvas.restore();
            surface.unlockCanvasAndPost(canvas);
        }
        // 33 ms gives about 30 frames a second; the delay counts from the frame's end, so the rate
        // is a little lower.
        renderHandler.postDelayed(this, FRAME_DELAY_MS);
    }
}
