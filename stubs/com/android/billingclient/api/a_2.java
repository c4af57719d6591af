// Stand-in for Google Play Billing's BillingClient, under the name the app writes (a_2). Member names as the app calls
// them: j(listener) = startConnection, g(type, listener) = queryPurchasesAsync, d(params, listener) = acknowledgePurchase,
// e() = isReady.
// It connects, answers product details with plain prices, owns no purchases, and every purchase flow answers
// USER_CANCELED. Only a test's own call, addTestPurchase, gives a purchase. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.AcknowledgeParams;
import billing.BillingStateListener;
import billing.PurchasesListener;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesListener purchasesListener;
    private boolean ready;

    public a_2(Context context, PurchasesListener listener) {
        this.purchasesListener = listener;
    }

    /** For tests only: the store then reports this product as bought (state PURCHASED). */
    public static void addTestPurchase(String sku, boolean acknowledged) {
        testPurchases.add(new Purchase(sku, acknowledged));
    }

    /** For tests only: the store owns nothing again. */
    public static void clearTestPurchases() {
        testPurchases.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean e() {
        return ready;
    }

    public void j(BillingStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onSetupFinished(new c_2(c_2.OK));
        });
    }

    /**
     * The skuType is ignored: every query gets all test purchases, unlike Play Billing, which
     * filters by type.
     */
    public void g(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        handler.post(() -> listener.onQueryPurchasesResponse(new c_2(c_2.OK), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        handler.post(() -> listener.a(new c_2(c_2.OK), details));
    }

    public void d(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : testPurchases) {
            if (purchase.b().equals(params.purchaseToken)) {
                purchase.acknowledge();
            }
        }
        handler.post(() -> listener.d(new c_2(c_2.OK)));
    }

    public c_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Always cancels and returns OK; Play Billing would show its purchase screen.
        handler.post(() -> purchasesListener.onPurchasesUpdated(new c_2(c_2.USER_CANCELED), null));
        return new c_2(c_2.OK);
    }
}
