// Stand-in for Google Play Billing's BillingClientStateListener, with the member names the app overrides:
// onSetupFinished = onBillingSetupFinished, onDisconnected = onBillingServiceDisconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onSetupFinished(c_2 result);

    void onDisconnected();
}
