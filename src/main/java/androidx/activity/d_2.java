package androidx.activity;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type for several actions chosen by s. Every value other than 0 or 1 treats t as a
 * CameraFragment.
 * (Kind 1 was CameraX's own; it stays in the library.)
 */
public final class d_2 implements Runnable {
    public final Object t;
    public final int s;

    public d_2(int i2, Object obj) {
        this.s = i2;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.s;
        Object obj = this.t;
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
