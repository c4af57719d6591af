/*
 * Watches a string event stream for the camera fragment and resets its UI when the value
 * "BACK_PRESSED" arrives; any other value, including null, changes nothing.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBackObserver implements Observer {
    public final CameraFragment fragment;

    public CameraBackObserver(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast throws ClassCastException if the observed value is not a String.
        String event = (String) value;
        boolean recording = CameraFragment.isRecording;
        CameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual(event, "BACK_PRESSED")) {
            fragment.resetUi();
        }
    }
}
