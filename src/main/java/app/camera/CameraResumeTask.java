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

    public CameraResumeTask(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((ComponentActivity) obj).invalidateOptionsMenu();
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) obj;
                boolean z = CameraFragment.isRecording;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Set even when no recording is running.
                cameraFragment.isActive = true;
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
