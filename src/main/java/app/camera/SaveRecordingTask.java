package app.camera;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

/**
 * The switch has only a default branch, so every kind saves the recording of a CameraFragment
 * target.
 */
public final class SaveRecordingTask implements Runnable {
    public final Object target;
    public final int kind;

    public SaveRecordingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Action chosen by kind; every value above 2 treats target as a CameraFragment and saves the
        // recording.
        // (Kinds 0 to 2 were library code; they stay in the libraries.)
        switch (kind) {
            default:
                CameraFragment cameraFragment = (CameraFragment) target;
                boolean recording = CameraFragment.isRecording;
                // Exceptions from the save are not caught here; they reach whoever runs this task.
                cameraFragment.saveRecordedFile();
                return;
        }
    }
}
