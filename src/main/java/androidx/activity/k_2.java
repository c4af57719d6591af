package androidx.activity;

import camera.CancelInfo;
import camera.CaptureCallback;
import camera.CaptureConfig;

import camera2.CameraController;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumController;

public final class k_2 implements Runnable {
    public final Object t;
    public final int s;

    public k_2(int i2, Object obj) {
        this.s = i2;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.s;
        Object obj = this.t;
        // Action chosen by s; every value above 3 goes to the PremiumController branch.
        switch (i2) {
            case 0:
                ComponentActivity.e_2 reportFullyDrawnExecutorImpl = (ComponentActivity.e_2) obj;
                // The pending runnable runs at most once. It is cleared only after run returns, so
                // it stays set if run throws.
                Runnable runnable = reportFullyDrawnExecutorImpl.t;
                if (runnable != null) {
                    runnable.run();
                    reportFullyDrawnExecutorImpl.t = null;
                    return;
                }
                return;
            case 1:
                ((CameraController.Task) obj).execute();
                return;
            case 2:
                // Each callback gets its own new CancelInfo.
                for (CaptureCallback captureCallback : ((CaptureConfig) obj).callbacks) {
                    captureCallback.onCancelled(new CancelInfo());
                }
                return;
            case 3:
                ((androidx.camera.core.f_2) obj).b();
                return;
            default:
                PremiumController.Listener listener = ((PremiumController) obj).listener;
                // With no listener set, nothing happens.
                if (listener != null) {
                    listener.onUpdate();
                    return;
                }
                return;
        }
    }
}
