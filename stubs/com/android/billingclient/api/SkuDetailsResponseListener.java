// Stand-in for Google Play Billing's SkuDetailsResponseListener; a(result, list) = onSkuDetailsResponse, as the app
// names it.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface SkuDetailsResponseListener {
    void a(c_2 result, ArrayList<SkuDetails> skuDetailsList);
}
