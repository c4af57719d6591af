/*
 * Holds the Camera2 capture-request options and at most one pending completer for a camera
 * control, shared with CaptureCompletedListener and StateUpdateTask. buildOptions tags the options
 * with the completer's hash. updateOptions replaces the completer and refreshes the session while
 * active, and StateUpdateTask flips active and flushes a deferred refresh.
 */
package app.camera;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraControlState {

    public final Executor executor;

    public final Camera2CameraControlImpl camera;


    public boolean active = false;

    /**
     * Set when options change while inactive, so the next switch to active still refreshes the
     * session.
     */
    public boolean pending = false;

    public CallbackToFutureAdapter.Completer<Void> completer;


    public final Object lock = new Object();


    public Camera2ImplConfig.Builder optionsBuilder = new Camera2ImplConfig.Builder();


    public final CaptureCompletedListener captureCallback = new CaptureCompletedListener(this);

    public CameraControlState(Camera2CameraControlImpl camera, Executor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /** Returns the CaptureRequest options for current state. * */
    public final Camera2ImplConfig buildOptions() {
        synchronized (lock) {
            CallbackToFutureAdapter.Completer<Void> current = this.completer;
            if (current != null) {
                // The tag is the completer's hashCode, which CaptureCompletedListener compares
                // with result tags to learn when these options reached the camera.
                optionsBuilder.getMutableConfig().insertOption(Camera2ImplConfig.CAPTURE_REQUEST_TAG_OPTION, current.hashCode());
            }
            return optionsBuilder.build();
        }
    }

    public final void updateOptions(CallbackToFutureAdapter.Completer<Void> completer) {
        pending = true;
        CallbackToFutureAdapter.Completer<Void> newCompleter = this.completer;
        this.completer = completer;
        if (active) {
            Camera2CameraControlImpl cameraImpl = camera;

            cameraImpl.updateSessionConfig();
            pending = false;
        }
        // The replaced completer is failed, so a caller whose update is superseded still gets an
        // answer.
        if (newCompleter != null) {
            newCompleter.setException(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }



}
