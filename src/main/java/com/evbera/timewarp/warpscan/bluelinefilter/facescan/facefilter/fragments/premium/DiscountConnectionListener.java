/*
 * Reacts to DiscountHelper's billing setup result: when the result's a field is 0 and the helper's
 * client exists, it passes "inapp" and a new InappPurchasesCallback for that helper to the
 * client's g().
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import billing.BillingStateListener;

import callbacks.InappPurchasesCallback;

public final class DiscountConnectionListener implements BillingStateListener {
    public final DiscountHelper discountHelper;

    public DiscountConnectionListener(DiscountHelper discountHelper) {
        this.discountHelper = discountHelper;
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.c_2 result) {
        // Any other value of a is ignored, and onDisconnected below is empty, so nothing here
        // retries the setup.
        if (result.a == 0) {
            DiscountHelper discountHelper = this.discountHelper;
            if (discountHelper.isClientNull()) {
                return;
            }

            InappPurchasesCallback queryInappPurchasesAsync_OnInappSetListener;
            com.android.billingclient.api.a_2 billingClient = discountHelper.billingClient;

            queryInappPurchasesAsync_OnInappSetListener = new InappPurchasesCallback(4, discountHelper);
            billingClient.g("inapp", queryInappPurchasesAsync_OnInappSetListener);
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
