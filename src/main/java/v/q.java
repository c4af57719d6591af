/*
 * Runs one deferred action chosen by kind. Only kind 3 acts: it casts target to BillingHelper and
 * arg to SkuDetails and passes them to that helper's listener. Every other kind does nothing.
 */
package v;

import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper;

/** Main-thread task, by kind; kind 3 hands BillingHelper's screen the monthly plan's product details. */
public final class q implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public q(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((BillingHelper) target).listener.onMonthlyDetails((SkuDetails) arg);
                break;
            default:
                break;
        }
    }
}
