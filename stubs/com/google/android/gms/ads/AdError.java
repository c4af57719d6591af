// Stand-in for Google Mobile Ads' AdError; field b is the message, as the app reads it.
package com.google.android.gms.ads;

public class AdError {
    public final String b;

    public AdError(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError: " + b;
    }
}
