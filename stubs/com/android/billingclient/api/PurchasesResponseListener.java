// Stand-in for Google Play Billing's PurchasesResponseListener (answer to a_2.g, queryPurchasesAsync).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(c_2 result, List<Purchase> purchases);
}
