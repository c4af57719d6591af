// Stand-in for Google Play Billing's BillingResult, under the name the app writes (c_2); field a is the response code.
package com.android.billingclient.api;

public class c_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public final int a;

    public c_2(int responseCode) {
        this.a = responseCode;
    }
}
