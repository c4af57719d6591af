// Stand-in for Google Play Billing's BillingFlowParams; Builder field a is the product list, as the app fills it.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static class Builder {
        public ArrayList<SkuDetails> a;

        /**
         * Drops the product list.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
