package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

/**
 * A posted task for PremiumController. Every kind takes the same branch, so any
 * non-PremiumController target throws ClassCastException.
 */
public final class PremiumUpdateTask implements Runnable {
    public final Object target;
    public final int kind;

    public PremiumUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Action chosen by kind; kinds 0 to 3 were library code (activity's fully-drawn report and
        // CameraX's tasks, they stay in the libraries), every other value goes to the
        // PremiumController branch.
        switch (kind) {
            default:
                // The listener is read when the task runs, so a listener set after posting but
                // before running is still called.
                PremiumController.Listener listener = ((PremiumController) target).listener;
                // With no listener set, nothing happens.
                if (listener != null) {
                    listener.onUpdate();
                    return;
                }
                return;
        }
    }
}
