// Stand-in for Google Mobile Ads' LoadAdError: what a failed load (empty unit id) answers.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
