/*
 * Receives BillingHelper's billing setup result; when its a field is 0 and the helper's client
 * exists, it passes "subs" and a new SubsPurchasesCallback for that helper to the client's g().
 * Other results and disconnections do nothing.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import billing.BillingStateListener;

import callbacks.SubsPurchasesCallback;

public final class GalleryAdapter implements BillingStateListener {
    public final BillingHelper billingHelper;

    public GalleryAdapter(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.c_2 result) {
        if (result.a == 0) {
            BillingHelper bh = this.billingHelper;
            if (bh.isClientNull()) {
                return;
            }

            SubsPurchasesCallback callback;
            com.android.billingclient.api.a_2 client = bh.billingClient;

            callback = new SubsPurchasesCallback(4, bh);
            client.g("subs", callback);
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
