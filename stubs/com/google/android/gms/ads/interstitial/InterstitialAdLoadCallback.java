// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, with the member names the app overrides:
// b(Object) = loaded (an InterstitialAd), a(LoadAdError) = failed to load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void b(Object ad) {
    }

    public void a(LoadAdError error) {
    }
}
