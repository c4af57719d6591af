package app.camera;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

public final class SaveRecordingTask implements Runnable {
    public final Object target;
    public final int kind;

    public SaveRecordingTask(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.kind;
        Object obj = this.target;
        // Action chosen by kind; every value above 2 treats target as a CameraFragment and saves the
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
