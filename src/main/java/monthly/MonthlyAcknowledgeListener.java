package monthly;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper;

/** The monthly purchase's acknowledgement: once the store has it, premium is set and the screen's callback runs. */
public final class MonthlyAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingHelper billingHelper;

    public MonthlyAcknowledgeListener(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override
    public final void d(com.android.billingclient.api.c_2 result) {
        // Only code 0 counts; on any other code premium stays as it was and no callback runs.
        if (result.a == 0) {
            billingHelper.prefHelper.setPremium(true);
            // Posted to the main thread so the screen's callback can touch views.
            billingHelper.activity.runOnUiThread(new androidx.fragment.app.g_2(2, billingHelper));
        }
    }
}
