package androidx.fragment.app;

/**
 * The app's task group, by kind (not a fragment-library class). Kind 3 is
 * posted on the clicked view by every debounced click, just before DelayedAction kind 4 re-arms the click 200 ms
 * later; it does nothing. Other kinds are added by their owners.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything. Kind 3, posted by debounced clicks, and every other kind fall
        // through to the empty default.
        switch (kind) {
            case 2:
                // A plan bought (BillingHelper: monthly; PurchaseHelper: weekly): the helper's screen stores it.
                if (target instanceof com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper) {
                    ((com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper) target).listener.onWeeklyPurchased();
                } else {
                    ((com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper) target).listener.onWeeklyPlanPurchased();
                }
                // For kind 2 the target must be a BillingHelper or a PurchaseHelper; any other
                // non-null type fails the second cast with ClassCastException.
                break;
            default:
                break;
        }
    }
}
