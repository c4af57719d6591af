package lifetime;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.DiscountHelper;

import callbacks.MainThreadTask;

/** The lifetime purchase's acknowledgement: once the store has it, premium is set and the screen's callback runs. */
public final class LifetimeAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final DiscountHelper discountHelper;

    public LifetimeAcknowledgeListener(DiscountHelper discountHelper) {
        this.discountHelper = discountHelper;
    }

    @Override
    public final void d(com.android.billingclient.api.c_2 result) {
        // Only code 0 counts; on any other code premium stays as it was and no callback runs.
        if (result.a == 0) {
            discountHelper.prefHelper.setPremium(true);
            // Posted to the main thread so the screen's callback can touch views.
            discountHelper.activity.runOnUiThread(new MainThreadTask(6, discountHelper));
        }
    }
}
