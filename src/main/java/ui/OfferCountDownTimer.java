package ui;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

/**
 * The paywalls' offer countdown (PremFragment and PremiumFragment start it with the screen, right after posting
 * "TIMER_STARTED"). Neither screen has a view that shows it, so its ticks and its end change nothing on screen.
 */
public final class OfferCountDownTimer extends CountDownTimer {
    public final Fragment fragment;

    public OfferCountDownTimer(Fragment fragment) {
        // 60 seconds, ticking once a second, about 60 ticks.
        super(60000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
