/*
 * Completes the pending CameraControlState future once a capture result shows the current options
 * were applied. It matches the Camera2CameraControl entry in the result's TagBundle against the
 * hash that buildOptions put in the request.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCompletedListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final CameraControlState control;

    public CaptureCompletedListener(CameraControlState impl) {
        this.control = impl;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        CameraControlState control = this.control;
        CallbackToFutureAdapter.Completer<Void> completer = null;
        if (control.completer != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof TagBundle) {
                TagBundle camera2CameraControlTag = (TagBundle) tag;
                Integer isCurrentTag;
                if ((isCurrentTag = (Integer) camera2CameraControlTag.getTag("Camera2CameraControl")) != null) {
                    // Results from requests built for an older completer carry its hash and are
                    // ignored. Example: after updateOptions swaps A for B, a result tagged with
                    // A's hash leaves B pending.
                    if (isCurrentTag.equals(control.completer.hashCode())) {

                        completer = control.completer;
                        control.completer = null;

                    }
                }
            }
        }

        if (completer != null) {
            completer.set(null);
        }
        // false keeps this listener registered for later results.
        return false;
    }
}
