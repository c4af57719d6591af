// Stand-in for Google Play Billing's SkuDetails, with plain prices: subscriptions "$2.99", one-time products "$9.99",
// no introductory offer. Member names as the app calls them: a() = introductory price, b() = price, c() = product id.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String a() {
        return "";
    }

    public String b() {
        // Fixed prices here; Play Billing gives the store's price.
        return "subs".equals(type) ? "$2.99" : "$9.99";
    }

    public String c() {
        return sku;
    }
}
