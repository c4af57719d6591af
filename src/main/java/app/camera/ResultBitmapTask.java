package app.camera;

import android.graphics.Bitmap;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

/**
 * A task, by kind; kind 2 (the only one the app runs) makes the camera sweep's result: an empty (transparent)
 * bitmap of the latched frame size, into which the stripes are pasted.
 */
public final class ResultBitmapTask implements Runnable {
    public final int kind;
    public final Object target;

    public ResultBitmapTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind is never checked; every kind makes the bitmap for a CameraFragment target.
        CameraFragment fragment = (CameraFragment) target;
        // A request queued behind one that has already made the bitmap leaves it, and its stripes, as they are.
        if (fragment.resultBitmap == null) fragment.resultBitmap = Bitmap.createBitmap(fragment.getFrameWidth(), fragment.getFrameHeight(), Bitmap.Config.ARGB_8888);
    }
}
