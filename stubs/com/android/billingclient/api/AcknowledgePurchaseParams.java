// Stand-in for Google Play Billing's AcknowledgePurchaseParams; Builder field purchaseToken, as the app fills it.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(Builder builder) {
        this.purchaseToken = builder.purchaseToken;
    }

    public static class Builder {
        public String purchaseToken;

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(this);
        }
    }
}
