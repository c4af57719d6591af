package callbacks;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper;

import java.util.ArrayList;
import java.util.List;

import app.camera.PremiumCallbacks;

/**
 * The monthly plan's purchase query (BillingHelper, on connect, kind 4).
 * Its answer restores the plan (processPurchases) or, when the plan is not among the purchases, tells the screen it
 * is revoked; then the plan's product details are asked for (PremiumCallbacks hands them to the screen).
 */
public final class SubsPurchasesCallback implements PurchasesResponseListener {
    /** Only kind 4 (the purchase query at connect) is used. */
    public final int kind;
    public final Object target;

    public SubsPurchasesCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        // The cast assumes a BillingHelper target; any other target throws ClassCastException.
        BillingHelper helper = (BillingHelper) this.target;
        // Any nonzero result.a ends here, so the screen is neither told of a revoke nor given
        // details.
        if (result.a != 0) {
            return;
        }
        Activity activity = helper.activity;
        // The revoke is posted to the UI thread. The details query still runs whether or not a
        // purchase matched.
        if (!helper.processPurchases(purchases)) {
            activity.runOnUiThread(helper.listener::onWeeklyRevoked);
        }
        String sku = activity.getString(R.string.remove_monthly);
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        // The type is "subs" here, where the lifetime query uses "inapp"; the wrong type would
        // find no details.
        helper.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(), new PremiumCallbacks(helper));
    }
}
