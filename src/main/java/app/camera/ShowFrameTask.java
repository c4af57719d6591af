package app.camera;

import android.graphics.Bitmap;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

/**
 * A posted task, by kind; kind 3 (the only one the app posts) shows the latest analyzed camera frame, with its guide
 * line, in the live image view under the result.
 */
public final class ShowFrameTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public ShowFrameTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // The kind is never checked; the target must always be a CameraFragment.
        CameraFragment fragment = (CameraFragment) target;
        // A frame that arrives after the fragment has left its activity is dropped, and no views
        // are touched.
        if (fragment.isAdded()) {
            // The value must be a Bitmap; null clears the image view.
            fragment.binding.peekIdPreviewImageview.setImageBitmap((Bitmap) value);
        }
    }
}
