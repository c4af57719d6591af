// Stand-in for Google Play Billing's Purchase. Member names as the app calls them: a() = purchase state (1 purchased),
// b() = purchase token, c() = product ids; field c is the purchase's JSON (its "acknowledged" flag).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c = new JSONObject();
    private final String sku;

    /**
     * Always purchased, token "token-" plus the id; Play Billing parses these from store JSON.
     */
    Purchase(String sku, boolean acknowledged) {
        this.sku = sku;
        try {
            c.put("purchaseState", 1).put("purchaseToken", "token-" + sku).put("acknowledged", acknowledged);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void acknowledge() {
        try {
            c.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int a() {
        return c.optInt("purchaseState");
    }

    public String b() {
        return c.optString("purchaseToken");
    }

    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }
}
