// Stand-in for Google Play Billing's BillingClientStateListener, under the name the app writes
// (billing.BillingStateListener), with the member names the app overrides: onSetupFinished = onBillingSetupFinished,
// onDisconnected = onBillingServiceDisconnected.
package billing;

import com.android.billingclient.api.c_2;

public interface BillingStateListener {
    void onSetupFinished(c_2 result);

    void onDisconnected();
}
