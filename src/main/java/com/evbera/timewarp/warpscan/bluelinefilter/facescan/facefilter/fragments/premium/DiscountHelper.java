/*
 * Handles lifetime purchases by matching them against the remove_lifetime string, while
 * DiscountConnectionListener receives the setup result and asks for "inapp" purchases. An
 * acknowledged match sets the premium flag and runs a MainThreadTask on the UI thread. An
 * unacknowledged match gets an acknowledge request carrying its token, answered through a
 * LifetimeAcknowledgeListener.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import billing.AcknowledgeParams;
import billing.PurchasesListener;

import callbacks.MainThreadTask;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.util.List;

import lifetime.LifetimeAcknowledgeListener;

import prefs.PrefHelper;

public final class DiscountHelper implements PurchasesListener {
    public final Activity activity;
    public final DiscountListener listener;
    public final PrefHelper prefHelper;
    public final com.android.billingclient.api.a_2 billingClient;

    public DiscountHelper(FragmentActivity activity, DiscountListener discountListener) {
        this.activity = activity;
        this.listener = discountListener;
        PrefHelper prefHelper = PrefHelper.getInstance(activity);
        this.prefHelper = prefHelper;
        this.billingClient = new com.android.billingclient.api.a_2(activity, this);
        com.android.billingclient.api.a_2 client = this.billingClient;
        // If e() returns true the constructor returns before registering
        // DiscountConnectionListener, so no "inapp" query is issued from here.
        if (client.e()) {
            return;
        }
        client.j(new DiscountConnectionListener(this));
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List<Purchase> purchases) {
        if (result.a == 0) {
            processPurchases(purchases);
        }
    }

    /**
     * Returns true as soon as one purchase has a() equal to 1 and c() containing remove_lifetime;
     * later entries are skipped. A null, empty or unmatched list returns false.
     */
    public final boolean processPurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.a() == 1 && purchase.c().contains(this.activity.getString(R.string.remove_lifetime))) {
                    // optBoolean falls back to true, so a record without an "acknowledged" key
                    // counts as acknowledged and goes to the premium branch.
                    if (!purchase.c.optBoolean("acknowledged", true)) {

                        AcknowledgeParams.Builder builder = new AcknowledgeParams.Builder();
                        builder.purchaseToken = purchase.b();
                        AcknowledgeParams params = builder.build();

                        if (!isClientNull()) {
                            LifetimeAcknowledgeListener acknowledgeListener;
                            com.android.billingclient.api.a_2 client = this.billingClient;

                            acknowledgeListener = new LifetimeAcknowledgeListener(this);
                            client.d(params, acknowledgeListener);
                        }
                    } else {
                        this.prefHelper.setPremium(true);
                        this.activity.runOnUiThread(new MainThreadTask(6, this));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isClientNull() {
        return this.billingClient == null;
    }

    /** The plan is bought (its flag is set when a purchase is found, cleared when it is gone). */
    public final boolean isPurchased() {
        return this.prefHelper.isLifetimePurchased();
    }

    /**
     * PremiumFragment implements these: onDiscountDetails saves the lifetime price,
     * onDiscountPurchased sets the lifetime and premium flags, and onDiscountRevoked clears the
     * lifetime flag and recomputes premium.
     */
    public interface DiscountListener {
        void onDiscountDetails(SkuDetails skuDetails);

        void onDiscountPurchased();

        void onDiscountRevoked();
    }
}
