/*
 * Drives the language screen under Robolectric through MainActivity's navigation graph. It reaches
 * the screen either straight from the splash or by way of trending and Settings, passing a
 * "fromSplash" boolean argument. Each test builds the activity in openLanguage, acts on the
 * screen, then checks the saved "Languages" preference, the current destination and the locale of
 * the activity that controller now holds. The controller field is set only by openLanguage and is
 * read by finish and assertRecreatedOnTrendingIn, so every test must call openLanguage before
 * anything else.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.LanguageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import prefs.PrefHelper;

/** The language screen, opened from the splash (first run) and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LanguageScreenTest {
    /**
     * The tests read this again after an apply or skip, expecting it to hold the activity that
     * shows the result; the ad-callback test uses assertSame on it to show the activity was not
     * replaced.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        // The clear uses commit, not apply, so it is written before the next test's activity reads
        // the preferences; without it a saved "es" would carry over into later tests.
        PrefHelper.getInstance(controller.get()).prefs.edit().clear().commit(); // the PrefHelper singleton outlives a test
        controller.close();
    }

    private static void idle() {
        // Runs every main-looper task due within the next 300 ms of fake clock, so posted
        // navigation and delayed click work finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts the app and opens the language screen the way the splash (or Settings) does. */
    private MainActivity openLanguage(boolean fromSplash) {
        // setup() takes the activity through create, start and resume, so the nav host exists
        // before findNavController is called.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Bundle args = new Bundle();
        args.putBoolean("fromSplash", fromSplash);
        // From Settings the path goes through trending and settingsFragment first, so popping the
        // language screen returns to settingsFragment, which the last test relies on.
        if (fromSplash) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_languageFragment, args);
        } else {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settingsFragment);
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_settingsFragment_to_languageFragment, args);
        }
        idle();
        // Stops a test early if navigation did not land on the language screen, instead of letting
        // it check the wrong screen.
        assertEquals(R.id.languageFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        return activity;
    }

    private static void chooseSpanishAndApply(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The test gives the list a fixed 1080 by 1500 size and lays it out itself, so view
        // holders are bound; without this, findViewHolderForAdapterPosition returns null and the
        // click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // The tests assume row 2 is Spanish and check for "es" afterwards, so reordering the
        // adapter's list breaks them.
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // "Español"
        activity.findViewById(R.id.applyLanguage).performClick();
        idle();
    }

    /**
     * Reads the activity from controller rather than taking one as a parameter, so it checks
     * whichever instance exists after the apply or skip.
     */
    private void assertRecreatedOnTrendingIn(String language) {
        MainActivity recreated = controller.get();
        assertEquals(R.id.trendingFragment, Navigation.findNavController(recreated, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(language, recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void applyFromSplashSavesTheLanguageAndRecreatesInIt() {
        MainActivity activity = openLanguage(true);
        chooseSpanishAndApply(activity);
        // The choice is stored as the language code under the "Languages" key.
        assertEquals("es", PrefHelper.getInstance(activity).prefs.getString("Languages", null));
        assertRecreatedOnTrendingIn("es");
    }

    @Test
    public void applyFromSettingsSavesTheLanguageAndHidesSkip() {
        MainActivity activity = openLanguage(false);
        // Reached from Settings, the skip button is hidden before any choice is made.
        assertEquals(View.GONE, activity.findViewById(R.id.skipBtn).getVisibility());
        chooseSpanishAndApply(activity);
        assertEquals("es", PrefHelper.getInstance(activity).prefs.getString("Languages", null));
        assertRecreatedOnTrendingIn("es");
    }

    @Test
    public void skipFromSplashGoesOnWithoutSaving() {
        MainActivity activity = openLanguage(true);
        activity.findViewById(R.id.skipBtn).performClick();
        idle();
        // contains, rather than getString, proves that no "Languages" key was written at all.
        assertFalse(PrefHelper.getInstance(activity).prefs.contains("Languages"));
        assertRecreatedOnTrendingIn("en");
    }

    @Test
    public void anAdCallbackAfterTheScreenWasLeftChangesNothing() {
        MainActivity activity = openLanguage(false);
        // The fragment is taken before leaving the screen: the NavHost child manager's primary
        // navigation fragment is the current destination.
        LanguageFragment language = (LanguageFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle();
        // Calls the ad callback on a fragment that has already been popped; the asserts below
        // require the same activity and the settingsFragment destination to remain.
        language.onAdSkipped();
        idle();
        assertSame(activity, controller.get());
        assertEquals(R.id.settingsFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
