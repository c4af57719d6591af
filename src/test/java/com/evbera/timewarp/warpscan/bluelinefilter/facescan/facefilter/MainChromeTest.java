/*
 * Checks MainActivity's tab chrome under Robolectric. Each test starts on trendingFragment, taps a
 * binding button and asserts the destination, the tab's text colour and whether the header, footer
 * and navigation views show. tap waits 300 ms after each click so the 200 ms click guard has
 * passed before the next tap. The interstitial test shares InterstitialAdLoader's static fields,
 * which finish resets along with the cleared preferences.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.InterstitialAdLoader;
import prefs.PrefHelper;

/** The main chrome's tabs, from the first main screen (trending) after the splash. */
@RunWith(RobolectricTestRunner.class)
public class MainChromeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startOnTrending() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The splash is where setup leaves the graph; each test begins on trending by way of the
        // splash's action.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        idle(300);
    }

    @After
    public void finish() {
        PrefHelper.getInstance(activity).prefs.edit().clear().commit(); // the PrefHelper singleton outlives a test
        controller.close();
        // Static ad state outlives the activity; resetting both fields means the next test neither
        // finds a cached ad nor sees a recent show time.
        InterstitialAdLoader.interstitialAd = null;
        InterstitialAdLoader.lastInterstitialTime = 0L;
    }

    /**
     * Runs main-looper tasks due within ms of fake clock; secondTapWithin200msIsIgnored passes 100
     * to stay inside the click guard.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a tab and waits past the 200 ms click guard. */
    private void tap(View tab) {
        tab.performClick();
        idle(300);
    }

    private int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private void assertActiveTab(TextView tab) {
        // A tab is marked active only by the line_color text colour;
        // galleryTabShowsGalleryWithChrome compares an inactive tab against black.
        assertEquals(ContextCompat.getColor(activity, R.color.line_color), tab.getCurrentTextColor());
    }

    @Test
    public void galleryTabShowsGalleryWithChrome() {
        tap(activity.binding.galleryButton);
        assertEquals(R.id.galleryFragment, screen());
        assertActiveTab(activity.binding.galleryButton);
        assertEquals(ContextCompat.getColor(activity, R.color.black), activity.binding.trendingButton.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.binding.footerView.getVisibility());
    }

    @Test
    public void effectsTabShowsEffects() {
        tap(activity.binding.effectsButton);
        assertEquals(R.id.effectsFragment, screen());
        assertActiveTab(activity.binding.effectsButton);
        assertEquals(View.VISIBLE, activity.binding.headerView.getVisibility());
    }

    @Test
    public void trendingTabGoesBackToTrending() {
        tap(activity.binding.galleryButton);
        tap(activity.binding.trendingButton);
        assertEquals(R.id.trendingFragment, screen());
        assertActiveTab(activity.binding.trendingButton);
    }

    @Test
    public void cameraButtonShowsCameraWithoutChrome() {
        // The camera is shown full screen, with both the header and the footer gone.
        tap(activity.binding.primaryButton);
        assertEquals(R.id.cameraFragment, screen());
        assertEquals(View.GONE, activity.binding.footerView.getVisibility());
        assertEquals(View.GONE, activity.binding.headerView.getVisibility());
    }

    @Test
    public void premiumButtonShowsPremiumOrTheAlreadyPremiumToast() {
        tap(activity.binding.secondaryButton);
        assertEquals(R.id.premiumFragment, screen());

        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle(300);
        // With premium set, the secondary button does not navigate; the screen stays on trending
        // and a toast with already_premium_user is shown instead.
        PrefHelper.getInstance(activity).setPremium(true);
        tap(activity.binding.secondaryButton);
        assertEquals(R.id.trendingFragment, screen());
        assertEquals(activity.getString(R.string.already_premium_user), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsTabShowsSettings() {
        tap(activity.binding.settingsButton);
        assertEquals(R.id.settingsFragment, screen());
        assertEquals(View.VISIBLE, activity.binding.navigationView.getVisibility());
    }

    @Test
    public void interstitialIsShownAndDismissedBetweenTabs() {
        // The value is committed synchronously so the stored timer exists before the tap reads it.
        PrefHelper.getInstance(activity).prefs.edit().putInt("setTimeBaseAdTimer", 0).commit(); // the time gate allows
        tap(activity.binding.galleryButton);           // shows a cached ad, or starts a load and goes on
        // 3000 ms of looper time lets any load started by the first tap finish, so interstitialAd
        // must be non-null afterwards.
        idle(3000);
        assertEquals(R.id.galleryFragment, screen());
        assertNotNull(InterstitialAdLoader.interstitialAd);

        // The click is made without idling so the next assert can see that the tab has not opened
        // yet; the following 3000 ms idle lets the show and dismiss run.
        activity.binding.effectsButton.performClick(); // the cached ad is shown and dismissed, then the tab opens
        assertEquals(R.id.galleryFragment, screen());
        idle(3000);
        assertEquals(R.id.effectsFragment, screen());
        assertTrue(InterstitialAdLoader.lastInterstitialTime > 0);   // set when the ad was dismissed
    }

    @Test
    public void secondTapWithin200msIsIgnored() {
        // Worked example: the second click comes 100 ms after the first, inside 200 ms, so it is
        // dropped and the screen is still gallery 300 ms later; the tap at 400 ms is past the
        // guard and opens effects.
        activity.binding.galleryButton.performClick();
        idle(100);
        activity.binding.effectsButton.performClick();
        idle(300);
        assertEquals(R.id.galleryFragment, screen());

        tap(activity.binding.effectsButton);
        assertEquals(R.id.effectsFragment, screen());
    }
}
