package app.camera;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;

/**
 * A task, by kind; kind 3 (the only one the app uses) is the camera
 * provider future's listener: it keeps the provider and binds the camera (CameraX binds on the main thread, so the
 * binding is posted there from the listener's own executor).
 */
public final class CameraProviderListener implements Runnable {
    public final int kind;
    public final Object target;

    public CameraProviderListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind is never checked, so the target must be a CameraFragment for every kind.
        CameraFragment fragment = (CameraFragment) target;
        try {
            // This runs as the future's listener, after it has completed, so get() returns without
            // waiting.
            fragment.cameraProvider = fragment.getCameraProviderFuture().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // On failure the provider keeps its previous value and no bind is posted.
            return;
        }
        new Handler(Looper.getMainLooper()).post(fragment::bindCamera);
    }
}
