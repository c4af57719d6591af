package subscriptions;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly plan's purchase query (PurchaseHelper, on connect).
 * Its answer restores the plan (processPurchases) or, when the plan is not among the purchases, tells the screen it
 * is revoked; then the plan's product details are asked for and handed to the screen.
 */
public final class SubscriptionPurchasesListener implements PurchasesResponseListener {
    public final PurchaseHelper purchaseHelper;

    public SubscriptionPurchasesListener(PurchaseHelper purchaseHelper) {
        this.purchaseHelper = purchaseHelper;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        PurchaseHelper helper = this.purchaseHelper;
        // On a non-zero code neither the revocation nor the details request happens.
        if (result.a != 0) {
            return;
        }
        Activity activity = helper.activity;
        // False also on a null or empty list, so an empty answer tells the screen the plan is
        // revoked.
        if (!helper.processPurchases(purchases)) {
            activity.runOnUiThread(helper.listener::onWeeklyPlanRevoked);
        }
        String sku = activity.getString(R.string.remove_weekly);
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        // Queried as "subs" because the weekly plan is a subscription; an in-app type would not
        // find it.
        helper.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(), (detailsResult, list) -> {
            SkuDetails details = null;
            if (detailsResult.a == 0 && list != null) {
                for (SkuDetails item : list) {
                    // Null entries are skipped; if several match, the last one wins.
                    if (item != null && item.c().equals(sku)) {
                        details = item;
                    }
                }
            }
            // Copied into an effectively final local so the lambda can capture it.
            SkuDetails found = details;
            // The screen always gets a callback, with null when the request failed or nothing
            // matched.
            activity.runOnUiThread(() -> helper.listener.onWeeklyDetails(found));
        });
    }
}
