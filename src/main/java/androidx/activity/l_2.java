package androidx.activity;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

public final class l_2 implements Runnable {
    public final Object t;
    public final int s;

    public l_2(int i2, Object obj) {
        this.s = i2;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.s;
        Object obj = this.t;
        // Action chosen by s; every value above 2 treats t as a CameraFragment and saves the
        // recording.
        // (Kinds 0 to 2 were library code; they stay in the libraries.)
        switch (i2) {
            default:
                CameraFragment cameraFragment = (CameraFragment) obj;
                boolean z = CameraFragment.isRecording;
                cameraFragment.saveRecordedFile();
                return;
        }
    }
}
