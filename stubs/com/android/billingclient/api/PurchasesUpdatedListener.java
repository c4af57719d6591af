// Stand-in for Google Play Billing's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
