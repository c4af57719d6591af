// Stand-in for Google Mobile Ads' AdListener: onAdLoaded and onAdFailedToLoad are sent; onAdClicked, onAdOpened and
// onAdClosed are not sent here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
