package callbacks;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.DiscountHelper;

/** Main-thread task, by kind; kind 6 tells DiscountHelper's screen that the lifetime product is bought. */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 6 acts; every other kind does nothing. The cast holds only for a
        // DiscountHelper target.
        switch (kind) {
            case 6:
                ((DiscountHelper) target).listener.onDiscountPurchased();
                break;
            default:
                break;
        }
    }
}
