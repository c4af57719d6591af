package app.camera;

import androidx.activity.ComponentActivity;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type for several actions chosen by kind. Every value other than 0 or 1 treats target as a
 * CameraFragment.
 * (Kind 1 was CameraX's own; it stays in the library.)
 */
public final class CameraResumeTask implements Runnable {
    public final Object target;
    public final int kind;

    public CameraResumeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Only kind 0 takes a ComponentActivity target; every other kind casts the target to
            // CameraFragment.
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) target;
                boolean recording = CameraFragment.isRecording;
                // A null target gets through the cast and is rejected here, before any field is
                // touched.
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Set even when no recording is running.
                cameraFragment.isActive = true;
                // resetUi runs only while a recording is in progress.
                if (CameraFragment.isRecording) {
                    try {
                        cameraFragment.resetUi();
                        return;
                    } catch (Exception e) {
                        // A resetUi failure is only logged, so this runnable never throws to its
                        // executor.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
