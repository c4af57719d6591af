/*
 * Drives MainActivity under Robolectric and checks which destination the nav controller reaches
 * once the splash finishes, either by running the main looper's clock past the countdown or by
 * calling onAdSkipped directly. launch builds the activity and advances the main looper by one
 * second. splash pulls the SplashFragment out as the nav host's first child fragment. destination
 * drains the looper before reading the current destination. Flags written into PrefHelper's shared
 * preferences before onAdSkipped steer the choice; one test instead points the remote.config.file
 * system property at an edited copy of stubs/remote_config.json, and the @After hook clears that
 * property again.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import prefs.PrefHelper;

/** The splash's way on: the remote flags and the first-run flag choose the paywall, the language screen or trending. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    @After
    public void restoreRemoteConfig() {
        // System properties are shared by the whole JVM, so without this the temp-file path from
        // the first test would still be set for later tests.
        System.clearProperty("remote.config.file");
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only one second of looper time passes, so startup work posted at create can run while
        // the splash is still the shown fragment, which the callers rely on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static SplashFragment splash(MainActivity activity) {
        // The nav host's child fragment manager must hold the splash at index 0; if navigation has
        // already moved on, the cast throws ClassCastException.
        return (SplashFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    private static int destination(MainActivity activity) {
        // Idling first applies any navigation posted by onAdSkipped or the countdown before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void remoteConfigIsStoredAndChangedFlagsChooseTheScreen() throws Exception {
        // The stand-in server's data with the continue button off, no splash interstitial and no language screen.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/remote_config.json").toPath()), StandardCharsets.UTF_8));
        // getJSONObject returns the nested object itself, so the edits below also land in data and
        // in the file written from it.
        JSONObject ads = data.getJSONObject("time_warp_ads_json");
        ads.put("Splash_Continue_btn", false).put("splash_admob_interstitial", "").put("Splash_language_firstTime", false);
        File file = File.createTempFile("remote", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Set before launch() so the run sees the edited copy; restoreRemoteConfig removes it
        // after the test.
        System.setProperty("remote.config.file", file.getPath());

        MainActivity activity = launch();
        SharedPreferences prefs = PrefHelper.getInstance(activity).prefs;
        // The remote ad unit ids are expected to be copied into preferences under the app's own
        // keys, splashNative and dashboardInt.
        assertEquals(ads.getString("splash_admob_native"), prefs.getString("splashNative", null));
        assertEquals(ads.getString("dashboard_admob_interstitial"), prefs.getString("dashboardInt", null));
        // The countdown ends; with an empty interstitial id the splash goes on without an ad, here to trending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(R.id.trendingFragment, destination(activity));
        // The splash must leave seven files in files/downloaded_files, the same count that
        // TrendingEffectsTest writes by hand.
        assertEquals(7, new File(activity.getFilesDir(), "downloaded_files").list().length);
    }

    @Test
    public void firstRunGoesToThePaywallWhenTheRemoteFlagAsks() {
        MainActivity activity = launch();
        // This is written after launch but before onAdSkipped, so the decision sees it; apply
        // writes to disk asynchronously but updates the in-memory preferences at once.
        PrefHelper.getInstance(activity).prefs.edit().putBoolean("IsPremiumShowFirstTimeAfterSplash", true).apply();
        splash(activity).onAdSkipped();
        assertEquals(R.id.premFragment, destination(activity));
    }

    @Test
    public void firstRunGoesToTheLanguageScreenFromTheSplash() {
        MainActivity activity = launch();
        // No flags are written, so the default first-run state must lead to the language screen.
        splash(activity).onAdSkipped();
        assertEquals(R.id.languageFragment, destination(activity));
        // The language destination's back-stack entry must carry fromSplash set to true.
        assertEquals(true, Navigation.findNavController(activity, R.id.nav_host_fragment).getBackStackEntry(R.id.languageFragment).getArguments().getBoolean("fromSplash"));
    }

    @Test
    public void laterRunsFollowTheAllTimeFlags() {
        MainActivity activity = launch();
        SharedPreferences prefs = PrefHelper.getInstance(activity).prefs;
        // A later run with no all-time paywall flag is expected to go straight to trending.
        prefs.edit().putBoolean("IsUserFirstTime", false).apply();
        splash(activity).onAdSkipped();
        assertEquals(R.id.trendingFragment, destination(activity));

        MainActivity again = launch();
        prefs = PrefHelper.getInstance(again).prefs;
        // IsUserFirstTime is written again together with the all-time flag; that flag alone is
        // what changes the result from trending to the paywall.
        prefs.edit().putBoolean("IsUserFirstTime", false).putBoolean("getIsPremiumShowAllTimeAfterSplash", true).apply();
        splash(again).onAdSkipped();
        assertEquals(R.id.premFragment, destination(again));
    }
}
