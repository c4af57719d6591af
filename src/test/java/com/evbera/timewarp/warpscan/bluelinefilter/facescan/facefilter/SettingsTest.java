/*
 * Checks the Settings screen of MainActivity under Robolectric. openSettings reaches
 * settingsFragment through trending before each test. tap clicks a row, idles 300 ms and returns
 * the next Intent the activity started. Rows that leave the app are checked by their Intent's
 * action and data, and rows that navigate by the destination and its arguments. rate drives the
 * rate dialog for one star, and the last test reaches the exit sheet by pressing back on the
 * camera.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.listeners.ExitBottomSheet;
import prefs.PrefHelper;

/** The Settings rows, the rate dialog's star rule and the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settingsFragment);
        idle();
    }

    @After
    public void finish() {
        controller.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        // getNextStartedActivity removes the Intent it returns, so each tap sees only its own
        // Intent, or null if the row started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void linkRowsStartTheirIntents() {
        // Check update must open the store scheme with this app's own package name.
        String store = "market://details?id=" + activity.getPackageName();
        Intent privacy = tap(R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://site.example/privacy-policy", privacy.getDataString());
        Intent share = tap(R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share is wrapped in a chooser; the actual send Intent travels in EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
        Intent feedback = tap(R.id.feedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Feedback is a SENDTO whose data is a bare mail scheme with no address.
        assertEquals("mailto:", feedback.getDataString());
        assertTrue(tap(R.id.ourOtherApps).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals(store, tap(R.id.checkUpdate).getDataString());
    }

    @Test
    public void languagesRowOpensTheLanguageScreenNotFromSplash() {
        tap(R.id.languages);
        assertEquals(R.id.languageFragment, screen());
        // The default of true means the assert fails whether the argument is missing or true.
        assertEquals(false, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentBackStackEntry().getArguments().getBoolean("fromSplash", true));
    }

    @Test
    public void premiumRowOpensThePaywallOrSaysAlreadyPremium() {
        // With premium on, the row only toasts and stays; after premium is turned off, the same
        // row opens the paywall.
        PrefHelper.getInstance(activity).setPremium(true);
        tap(R.id.premiumBtnS);
        assertEquals(R.id.settingsFragment, screen());
        assertEquals(activity.getString(R.string.already_premium_user), ShadowToast.getTextOfLatestToast());
        PrefHelper.getInstance(activity).setPremium(false);
        tap(R.id.premiumBtnS);
        assertEquals(R.id.premiumFragment, screen());
    }

    /**
     * Opens the dialog, picks a star by view id, presses submit, requires the dialog to be
     * dismissed and returns what was started.
     */
    private Intent rate(int star) {
        tap(R.id.rateUs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.rateUsBtn).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void twoStarsSendFeedbackAndFiveStarsOpenTheStore() {
        // Worked example: 2 stars yields a SENDTO feedback Intent, while 5 stars opens the store
        // page for this package; each rate call opens a fresh dialog.
        assertEquals(Intent.ACTION_SENDTO, rate(R.id.starBtn2).getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate(R.id.starBtn5).getDataString());
    }

    @Test
    public void backFromTheCameraShowsTheExitSheetWhoseExitFinishes() {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_settingsFragment_to_cameraFragment);
        idle();
        // Back on the camera does not just pop; it shows the sheet tagged "ExitBottomSheet".
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        assertTrue(sheet instanceof ExitBottomSheet);
        ((ExitBottomSheet) sheet).binding.txtTittle.performClick();
        // Clicking txtTittle in the sheet must finish the activity.
        assertTrue(activity.isFinishing());
    }
}
