package androidx.activity;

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
        // Action chosen by s; kinds 0 to 3 were library code (activity's fully-drawn report and
        // CameraX's tasks, they stay in the libraries), every other value goes to the
        // PremiumController branch.
        switch (i2) {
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
