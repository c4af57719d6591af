package app.ads;

/**
 * A posted task, by kind: kind 2 lets an
 * interstitial's caller go on (InterstitialContentCallback posts it after the ad's impression).
 */
public final class AdSkippedTask implements Runnable {
    public final int kind;
    public final Object target;

    public AdSkippedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every other kind does nothing. For kind 2 the target must be an InterstitialCallback, or
        // the cast throws.
        if (kind == 2) {
            ((InterstitialAdLoader.InterstitialCallback) target).onAdSkipped();
        }
    }
}
