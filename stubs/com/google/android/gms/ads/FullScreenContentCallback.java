// Stand-in for Google Mobile Ads' FullScreenContentCallback (interstitial and app-open ads). Part of the app overrides
// the events under the SDK's public names, part under the names its build gave them: d() = showed, c() = impression,
// a() = dismissed, b(AdError) = failed to show; each public event hands on to its short name.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
        d();
    }

    public void onAdImpression() {
        c();
    }

    public void onAdDismissedFullScreenContent() {
        a();
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        b(adError);
    }

    public void a() {
    }

    public void b(AdError adError) {
    }

    public void c() {
    }

    public void d() {
    }
}
