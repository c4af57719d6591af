package callbacks;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.DiscountHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifetime product's purchase query (DiscountHelper, on connect, kind 4).
 * Its answer restores the plan (processPurchases) or, when the plan is not among the purchases, tells the screen it
 * is revoked; then the plan's product details are asked for and handed to the screen.
 */
public final class InappPurchasesCallback implements PurchasesResponseListener {
    /** Only kind 4 (the purchase query at connect) is used. */
    public final int kind;
    public final Object target;

    public InappPurchasesCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        // The cast assumes a DiscountHelper target; any other target throws ClassCastException
        // before the result is read.
        DiscountHelper helper = (DiscountHelper) this.target;
        // Any nonzero result.a ends the call here, so the screen gets neither a revoke nor product
        // details.
        if (result.a != 0) {
            return;
        }
        Activity activity = helper.activity;
        // A false answer posts the revoke to the UI thread. The details query below runs either
        // way.
        if (!helper.processPurchases(purchases)) {
            activity.runOnUiThread(helper.listener::onDiscountRevoked);
        }
        String sku = activity.getString(R.string.remove_lifetime);
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        helper.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("inapp").build(), (detailsResult, list) -> {
            SkuDetails details = null;
            if (detailsResult.a == 0 && list != null) {
                for (SkuDetails item : list) {
                    // The last matching entry wins. With no match, a null list or a nonzero
                    // detailsResult.a, the screen gets null.
                    if (item != null && item.c().equals(sku)) {
                        details = item;
                    }
                }
            }
            // The lambda below can only capture an effectively final local, and details is
            // reassigned in the loop.
            SkuDetails found = details;
            activity.runOnUiThread(() -> helper.listener.onDiscountDetails(found));
        });
    }
}
