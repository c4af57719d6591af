package androidx.activity;

import camera.CaptureCallback;
import camera.CaptureConfig;
import camera.FailureInfo;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import support.CameraTask;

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
        switch (i2) {
            case 0:
                m_2.b((m_2) obj);
                return;
            case 1:
                // Each registered callback is told the capture failed and gets its own new empty
                // FailureInfo.
                for (CaptureCallback captureCallback : ((CaptureConfig) obj).callbacks) {
                    captureCallback.onFailure(new FailureInfo.Empty());
                }
                return;
            case 2:
                ((CameraTask) obj).process();
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) obj;
                boolean z = CameraFragment.isRecording;
                cameraFragment.saveRecordedFile();
                return;
        }
    }
}
