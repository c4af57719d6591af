// Stand-in for Google Mobile Ads' AdListener, with the member names the app overrides:
// i() = loaded, f(LoadAdError) = failed to load, H()/k()/d() = the other events (not sent here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void i() {
    }

    public void f(LoadAdError error) {
    }

    public void H() {
    }

    public void k() {
    }

    public void d() {
    }
}
