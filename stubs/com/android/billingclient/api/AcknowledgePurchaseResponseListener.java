// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener; d(result) =
// onAcknowledgePurchaseResponse, as the app names it.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void d(c_2 result);
}
