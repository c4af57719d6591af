/*
 * The constructor builds the client with this helper as its purchases listener and, unless the
 * client is already ready, hands a PurchaseConnectionListener for this helper to j. Purchase
 * updates with a result.a of 0 go to processPurchases, which acts on the first purchase whose a()
 * is 1 and whose c() contains the weekly product string. An unacknowledged match is passed to d
 * with PremiumCallbacks as its callback; an acknowledged one sets premium and posts a task to the
 * UI thread at once.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import billing.AcknowledgeParams;
import com.android.billingclient.api.Purchase;
import billing.PurchasesListener;
import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.util.List;

import app.camera.PremiumCallbacks;
import prefs.PrefHelper;

/**
 * The weekly plan's billing helper (subscription R.string.remove_weekly), made like BillingHelper: it connects, its
 * purchase query (SubscriptionPurchasesListener) restores or revokes the plan and brings its details, and a purchase
 * is acknowledged if needed and then sets premium and calls the screen's weekly-plan callback.
 */
public final class PurchaseHelper implements PurchasesListener {
    public final Activity activity;
    public final Listener listener;
    public final PrefHelper prefs;
    public final com.android.billingclient.api.a_2 billingClient;

    public PurchaseHelper(FragmentActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.prefs = PrefHelper.getInstance(activity);
        this.billingClient = new com.android.billingclient.api.a_2(activity, this);
        // If the client is already ready at construction, no PurchaseConnectionListener is
        // registered here.
        if (billingClient.isReady()) {
            return;
        }
        billingClient.j(new PurchaseConnectionListener(this));
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        if (result.a == 0) {
            processPurchases(purchases);
        }
    }

    public final boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1 && purchase.c().contains(this.activity.getString(R.string.remove_weekly))) {
                    // A missing "acknowledged" key counts as acknowledged, because optBoolean
                    // falls back to true.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                        builder.purchaseToken = purchase.b();
                        if (!isClientNull()) {
                            // This branch sets no premium itself; what follows acknowledgement is
                            // left to PremiumCallbacks.
                            billingClient.d(builder.build(), new PremiumCallbacks(this));
                        }
                    } else {
                        this.prefs.setPremium(true);
                        this.activity.runOnUiThread(new androidx.fragment.app.g_2(2, this));
                    }
                    // Returns true after the first match even while acknowledgement is pending;
                    // the false below covers a null or empty list or no match.
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isClientNull() {
        return this.billingClient == null;
    }

    public final boolean isPurchased() {
        return this.prefs.isWeeklyPurchased();
    }

    public interface Listener {
        void onWeeklyDetails(SkuDetails skuDetails);

        void onWeeklyPlanPurchased();

        void onWeeklyPlanRevoked();
    }

    /** The paywall's names for the plan's details and revocation (PremFragment); the purchase keeps its name. */
    public interface PurchaseListener extends Listener {
        void onWeeklySkuDetails(SkuDetails skuDetails);

        void onWeeklyCancelled();

        /**
         * The defaults route details and revocation to the paywall's names, so an implementer
         * still writes onWeeklyPlanPurchased plus the two new methods.
         */
        @Override
        default void onWeeklyDetails(SkuDetails skuDetails) {
            onWeeklySkuDetails(skuDetails);
        }

        @Override
        default void onWeeklyPlanRevoked() {
            onWeeklyCancelled();
        }
    }
}
