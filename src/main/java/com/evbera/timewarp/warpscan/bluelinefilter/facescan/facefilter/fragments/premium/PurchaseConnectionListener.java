/*
 * Receives PurchaseHelper's billing setup result and, when its a field is 0 and the helper's
 * client is not null, passes "subs" and a SubscriptionPurchasesListener bound to that helper to
 * the client's g().
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import billing.BillingStateListener;

import subscriptions.SubscriptionPurchasesListener;

public final class PurchaseConnectionListener implements BillingStateListener {
    public final PurchaseHelper purchaseHelper;

    public PurchaseConnectionListener(PurchaseHelper purchaseHelper) {
        this.purchaseHelper = purchaseHelper;
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.c_2 result) {
        if (result.a == 0) {
            PurchaseHelper purchaseHelper = this.purchaseHelper;
            if (purchaseHelper.isClientNull()) {
                return;
            }
            SubscriptionPurchasesListener purchasesListener;

            com.android.billingclient.api.a_2 client = purchaseHelper.billingClient;

            purchasesListener = new SubscriptionPurchasesListener(purchaseHelper);
            client.g("subs", purchasesListener);
        }
    }

    /**
     * Empty, so a lost connection is neither logged nor retried here.
     */
    @Override
    public final void onDisconnected() {
    }
}
