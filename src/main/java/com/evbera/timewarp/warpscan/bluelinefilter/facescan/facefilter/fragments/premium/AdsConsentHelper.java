/*
 * The constructor builds the client with this helper as its purchases listener. Unless that client
 * is already ready, it registers a state listener with j, and a successful setup queries "subs"
 * purchases through g into restore. Both restore and onPurchasesUpdated lead to processPurchases,
 * which acts on the first purchase whose a() is 1 and whose c() contains the offer's product
 * string. A match sets premium and tells the listener at once, or only after d reports success
 * when the purchase is not yet acknowledged. Every listener call goes through runOnUiThread.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import billing.AcknowledgeParams;
import billing.BillingStateListener;
import com.android.billingclient.api.Purchase;
import billing.PurchasesListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefHelper;

/**
 * The weekly offer's billing helper (subscription R.string.remove_weekly_offer, the offer popup's product), made like
 * PurchaseHelper: restore or revoke at connect, the offer's details for the popup's price, and a purchase sets
 * premium and calls the screen's offer callback.
 */
public final class AdsConsentHelper implements PurchasesListener {
    public final Activity activity;
    public final Listener listener;
    public final PrefHelper prefs;
    public final com.android.billingclient.api.a_2 billingClient;

    public AdsConsentHelper(FragmentActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.prefs = PrefHelper.getInstance(activity);
        this.billingClient = new com.android.billingclient.api.a_2(activity, this);
        // When isReady already holds at construction, no state listener is registered, so the
        // connect-time query and restore never run from this constructor.
        if (billingClient.isReady()) {
            return;
        }
        billingClient.j(new BillingStateListener() {
            @Override
            public void onSetupFinished(com.android.billingclient.api.c_2 result) {
                // Only a result.a of 0 starts the purchase query; any other setup result leaves
                // the offer unrestored and asks for no details.
                if (result.a == 0 && !isClientNull()) {
                    billingClient.g("subs", (purchasesResult, purchases) -> restore(purchasesResult, purchases));
                }
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        if (result.a == 0) {
            processPurchases(purchases);
        }
    }

    /**
     * Returns true once the first match is handled, and false for a null or empty list or no
     * match. For example, with [another product, the offer with a() of 1], the first is skipped
     * and the second returns true.
     */
    public final boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1 && purchase.c().contains(this.activity.getString(R.string.remove_weekly_offer))) {
                    // optBoolean falls back to true, so a purchase without an "acknowledged" key
                    // counts as acknowledged and takes the immediate branch.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                        builder.purchaseToken = purchase.b();
                        if (!isClientNull()) {
                            // Premium and the callback wait for d's result; when its a is not 0
                            // nothing is set, yet the method still returns true below.
                            billingClient.d(builder.build(), result -> {
                                if (result.a == 0) {
                                    prefs.setPremium(true);
                                    activity.runOnUiThread(listener::onWeeklyOfferPurchased);
                                }
                            });
                        }
                    } else {
                        this.prefs.setPremium(true);
                        this.activity.runOnUiThread(listener::onWeeklyOfferPurchased);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The purchase query at connect: restores the offer or revokes it, then asks for its details. */
    public final void restore(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        if (result.a != 0) {
            return;
        }
        // Any false from processPurchases, including a null or empty list, reports the offer as
        // revoked; the details query below runs either way.
        if (!processPurchases(purchases)) {
            activity.runOnUiThread(listener::onWeeklyOfferRevoked);
        }
        String sku = activity.getString(R.string.remove_weekly_offer);
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(), (detailsResult, list) -> {
            SkuDetails details = null;
            // The whole list is scanned, so the last item whose c() equals the product string
            // wins; a failed query, a null list or no match hands null to the listener.
            if (detailsResult.a == 0 && list != null) {
                for (SkuDetails item : list) {
                    if (item != null && item.c().equals(sku)) {
                        details = item;
                    }
                }
            }
            // A copy is needed because details is reassigned in the loop and a Java lambda may
            // capture only effectively final locals.
            SkuDetails found = details;
            activity.runOnUiThread(() -> listener.onWeeklyDiscountDetails(found));
        });
    }

    public final boolean isClientNull() {
        return this.billingClient == null;
    }

    /** The offer sets the weekly flag (PremiumFragment's onWeeklyOfferPurchased). */
    public final boolean isPurchased() {
        return this.prefs.isWeeklyPurchased();
    }

    public interface Listener {
        void onWeeklyDiscountDetails(SkuDetails skuDetails);

        void onWeeklyOfferPurchased();

        void onWeeklyOfferRevoked();
    }

    /** The paywall's names for the offer's callbacks (PremFragment). */
    public interface AdsConsentListener extends Listener {
        void onWeeklyPriceSaved(SkuDetails skuDetails);

        void onLifetimeUnlocked();

        void onLifetimePurchaseCancelled();

        /**
         * These defaults forward each base callback, so an implementer supplies only the three
         * paywall-named methods.
         */
        @Override
        default void onWeeklyDiscountDetails(SkuDetails skuDetails) {
            onWeeklyPriceSaved(skuDetails);
        }

        @Override
        default void onWeeklyOfferPurchased() {
            onLifetimeUnlocked();
        }

        @Override
        default void onWeeklyOfferRevoked() {
            onLifetimePurchaseCancelled();
        }
    }
}
