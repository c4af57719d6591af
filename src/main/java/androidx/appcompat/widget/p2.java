package androidx.appcompat.widget;

import app.ads.InterstitialAdLoader;

/**
 * The app's Runnable group, by kind (not an appcompat class): kind 2 lets an
 * interstitial's caller go on (InterstitialContentCallback posts it after the ad's impression).
 */
public final class p2 implements Runnable {
    public final int kind;
    public final Object target;

    public p2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((InterstitialAdLoader.InterstitialCallback) target).onAdSkipped();
        }
    }
}
