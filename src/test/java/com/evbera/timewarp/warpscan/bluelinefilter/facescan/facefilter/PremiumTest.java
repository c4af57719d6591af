/*
 * Exercises the two paywalls, the weekly offer dialog and the premium flags kept in PrefHelper,
 * under Robolectric. setUp calls a_2.clearTestPurchases and takes the PrefHelper for the
 * application. Tests that need a purchase call a_2.addTestPurchase before start. start builds the
 * activity and idles, so the startup billing work has run before the flags are read. Prices and
 * summaries are read through text(), and destinations through screen().
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.a_2;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.listeners.ExitBottomSheet;
import prefs.PrefHelper;

/** The two paywalls, the billing stand-in's prices, and the purchase / revoke rules. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Taken from the application rather than the activity, so tests can write flags before start
     * creates MainActivity and read them afterwards.
     */
    private PrefHelper prefs;

    @Before
    public void setUp() {
        a_2.clearTestPurchases();
        prefs = PrefHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void finish() {
        // Every test calls start, so controller is set by the time this runs.
        controller.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts the app: the splash's billing helpers query the store. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // This idle is what lets the purchase tests read updated flags right after start.
        idle();
    }

    private int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * The id must name a TextView, or the cast throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Settings' premium row opens PremiumFragment with the store's prices. */
    private void openPaywallFromSettings() {
        // Settings is reached through trending, so closing the paywall pops back to
        // settingsFragment.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settingsFragment);
        idle();
        activity.findViewById(R.id.premiumBtnS).performClick();
        idle();
        assertEquals(R.id.premiumFragment, screen());
    }

    @Test
    public void paywallShowsStorePricesSwitchesPlansAndContinueBuysNothing() {
        start();
        openPaywallFromSettings();
        assertEquals("$2.99", text(R.id.weeklyTextPrice));
        assertEquals("$2.99", text(R.id.monthlyTextPrice));
        assertEquals("$9.99", text(R.id.lifeTimeTextPrice));
        // Weekly is selected before any plan is clicked, so the summary opens with the 7-day
        // wording.
        assertTrue(text(R.id.overallPriceTxt).startsWith("After 7 days"));
        activity.findViewById(R.id.monthlyCardRadioBtn).performClick();
        idle();
        // Choosing monthly switches the summary to 30-day wording with the monthly price, and
        // scales the chosen card to 1.1 within a 0.01 tolerance.
        assertTrue(text(R.id.overallPriceTxt).startsWith("After 30 days auto renews at $2.99"));
        assertEquals(1.1f, activity.findViewById(R.id.monthlyCardRadioBtn).getScaleX(), 0.01f);
        activity.findViewById(R.id.premium_puchase_continue_btn).performClick();
        idle();
        // With no purchase prepared, pressing continue leaves isPremium false.
        assertFalse(prefs.isPremium());
    }

    @Test
    public void paywallClosePopsBackAndShowsTheWeeklyOfferWhenThePrefsSaySo() {
        // Set before start so the paywall finds the flag true when it is closed.
        prefs.prefs.edit().putBoolean("IsShowPremiumPop", true).apply();
        start();
        openPaywallFromSettings();
        activity.findViewById(R.id.premiumCancelBtn).performClick();
        idle();
        assertEquals(R.id.settingsFragment, screen());
        // getLatestDialog returns the most recently shown dialog, which here is the weekly offer,
        // and its priceTxt must carry the weekly price.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("$2.99", ((TextView) popup.findViewById(R.id.priceTxt)).getText().toString());
        popup.findViewById(R.id.popCloseBtn).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void firstRunPaywallClosesToTheLanguageScreenWhenThePrefsSaySo() {
        start();
        prefs.prefs.edit().putBoolean("IsLanguageScreenShowFirstTimeAfterSplash", true).apply();
        // This action is the first-run path to the paywall, whose close target depends on the flag
        // written just above.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_premFragment);
        idle();
        assertEquals("$2.99", text(R.id.monthlyTextPrice));
        activity.findViewById(R.id.lifetimeCardRadioBtn).performClick();
        // The lifetime plan has no renewal terms, so its summary is an empty string.
        assertEquals("", text(R.id.overallPriceTxt));
        activity.findViewById(R.id.premiumCancelBtn).performClick();
        idle();
        assertEquals(R.id.languageFragment, screen());
    }

    @Test
    public void firstRunPaywallClosesToTrendingOtherwise() {
        start();
        prefs.prefs.edit().putBoolean("IsLanguageScreenShowFirstTimeAfterSplash", false).apply();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_premFragment);
        idle();
        activity.findViewById(R.id.premiumCancelBtn).performClick();
        idle();
        assertEquals(R.id.trendingFragment, screen());
    }

    @Test
    public void monthlyPurchaseIsAcknowledgedAndMakesPremiumWithoutAds() {
        // The ExitNative key is set so the exit sheet would have an ad unit; a GONE ad container
        // therefore shows that premium hides the ad.
        a_2.addTestPurchase(RuntimeEnvironment.getApplication().getString(R.string.remove_monthly), false);
        prefs.prefs.edit().putString("ExitNative", "unit-exit-native").apply();
        start();
        assertTrue(prefs.isMonthlyPurchased());
        assertTrue(prefs.isPremium());
        new ExitBottomSheet().show(activity.getSupportFragmentManager(), "exit");
        idle();
        assertEquals(View.GONE, ((ExitBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("exit")).binding.nativeAdmobContainer.getVisibility());
    }

    @Test
    public void aPlanGoneFromTheStoreIsRevokedAndPremiumEndsWithoutOtherPlans() {
        // Both flags are set with no purchase prepared: after startup the monthly flag is cleared,
        // and with no other plan owned, premium ends too.
        prefs.setMonthlyPurchased(true);
        prefs.setPremium(true);
        start();
        assertFalse(prefs.isMonthlyPurchased());
        assertFalse(prefs.isPremium());
    }

    @Test
    public void premiumStaysWhileAnotherPlanIsBought() {
        // Lifetime is prepared while the monthly flag is stale: startup clears monthly, but the
        // owned lifetime plan keeps premium true.
        a_2.addTestPurchase(RuntimeEnvironment.getApplication().getString(R.string.remove_lifetime), true);
        prefs.setMonthlyPurchased(true);
        start();
        assertFalse(prefs.isMonthlyPurchased());
        assertTrue(prefs.isLifetimePurchased());
        assertTrue(prefs.isPremium());
    }
}
