/*
 * Runs MainActivity under Robolectric and checks the app's ads and push notification against what
 * the ad and messaging layers put into InterstitialAdLoader's static fields and the views. Each
 * test clears those statics, then most start the app through the splash with the looper clock
 * already a minute along. They drive navigation or clicks and advance the paused main looper. The
 * notification test calls the messaging service directly and polls the shadow NotificationManager,
 * because the notification is built off the main thread.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.App;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.ads.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import utils.LanguageProvider;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ads.InterstitialAdLoader;
import app.listeners.ExitBottomSheet;
import prefs.PrefHelper;

/** Interstitials, native ads, the app-open ad and push notifications on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Set only by startThroughSplash; it stays null in the notification test, which is why the
     * teardown checks it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The loader's state lives in static fields, so each test starts from no ad, not loading, and
     * a last show time of 0. The tests read 0 as "never shown".
     */
    @Before
    public void resetAdState() {
        InterstitialAdLoader.interstitialAd = null;
        InterstitialAdLoader.loadingInterstitial = false;
        InterstitialAdLoader.lastInterstitialTime = 0L;
    }

    @After
    public void finish() {
        // Tests that never build the activity leave the controller null.
        if (controller != null) {
            controller.close();
        }
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task that falls
        // due within it, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app a minute after boot (a device's clock is never near zero) and lets the splash load its ads. */
    private MainActivity startThroughSplash(boolean premium) {
        idle(60_000);
        // The premium flag is stored before the activity is built, so the splash sees it on its
        // first ad load.
        PrefHelper.getInstance(RuntimeEnvironment.getApplication()).setPremium(premium);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Ten seconds of looper time lets the splash's posted and delayed ad loads finish before
        // the test acts.
        idle(10_000);
        return controller.get();
    }

    private static int currentScreen(MainActivity activity) {
        // Reads the id of the nav host's current destination, which the tests compare with the
        // splash's id.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void splashInterstitialIsShownAndTheFlowGoesOn() {
        MainActivity activity = startThroughSplash(false);
        assertNotNull(InterstitialAdLoader.interstitialAd); // preloaded from the remote configuration's unit id
        activity.findViewById(R.id.getStartedBtn).performClick();
        idle(3_000);
        assertNotEquals(0L, InterstitialAdLoader.lastInterstitialTime); // shown, then dismissed
        assertNotEquals(R.id.splashFragment, currentScreen(activity));
        assertNotNull(InterstitialAdLoader.interstitialAd); // the next one is loaded on dismiss
    }

    @Test
    public void premiumUserGetsNoInterstitial() {
        MainActivity activity = startThroughSplash(true);
        // For a premium user the splash loads no interstitial at all.
        assertNull(InterstitialAdLoader.interstitialAd);
        activity.findViewById(R.id.getStartedBtn).performClick();
        idle(3_000);
        // The last show time stays 0 here, yet the next assertion shows that navigation still
        // moves past the splash.
        assertEquals(0L, InterstitialAdLoader.lastInterstitialTime);
        assertNotEquals(R.id.splashFragment, currentScreen(activity));
    }

    @Test
    public void withinTheTimeGateTheCallerGoesOnWithoutAnAd() {
        MainActivity activity = startThroughSplash(false);
        // Stamping the last show time with the current looper clock puts the next request inside
        // the time gate. The test then checks that the field is unchanged, which means no ad was
        // shown.
        long lastAd = SystemClock.elapsedRealtime();
        InterstitialAdLoader.lastInterstitialTime = lastAd;
        activity.findViewById(R.id.getStartedBtn).performClick();
        idle(3_000);
        assertNotEquals(R.id.splashFragment, currentScreen(activity));
        assertEquals(lastAd, InterstitialAdLoader.lastInterstitialTime); // no ad shown
    }

    @Test
    public void nativeAdsShowOnLanguageEffectsGalleryAndTheExitSheet() throws Exception {
        MainActivity activity = startThroughSplash(false);
        Bundle args = new Bundle();
        args.putBoolean("fromSplash", true);
        // The language screen is reached with fromSplash set to true, as the splash passes it.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_languageFragment, args);
        idle(1_000);
        assertShowsStandInAd(activity.findViewById(R.id.nativeAdmobContainer));

        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_languageFragment_to_trendingFragment);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_trendingFragment_to_effectsFragment);
        idle(1_000);
        assertShowsStandInAd(activity.findViewById(R.id.nativeAdmobContainer));

        // The gallery's ad needs at least three saved files.
        File dir = LanguageProvider.getSaveDirectory();
        // Three empty files are enough; only their presence in the save directory matters.
        for (int i = 0; i < 3; i++) {
            new FileOutputStream(new File(dir, "warp_" + i + ".jpeg")).close();
        }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_effectsFragment_to_galleryFragment);
        ViewGroup galleryAd = activity.findViewById(R.id.nativeAdmobContainer);
        // The file list is built off the main thread, so each round sleeps for real and then idles
        // the looper. After at most 500 rounds, the assertion that follows fails if no headline
        // appeared.
        for (int i = 0; i < 500 && galleryAd.findViewById(R.id.ad_headline) == null; i++) {
            Thread.sleep(20);
            idle(300);
        }
        assertShowsStandInAd(galleryAd);

        // The exit sheet is shown directly, without going through a back press.
        new ExitBottomSheet().show(activity.getSupportFragmentManager(), "ExitBottomSheet");
        idle(1_000);
        ExitBottomSheet sheet = (ExitBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        assertShowsStandInAd(sheet.requireView().findViewById(R.id.nativeAdmobContainer));
    }

    /**
     * The container must be visible and must hold the headline text that the test's ad layer
     * writes. A container that is visible but filled with any other ad fails.
     */
    private static void assertShowsStandInAd(ViewGroup container) {
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView headline = container.findViewById(R.id.ad_headline);
        assertEquals("Stand-in ad", headline.getText().toString());
    }

    @Test
    public void activityRestartAfterTheTimerShowsTheAppOpenAd() {
        MainActivity activity = startThroughSplash(false);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        // The app-open ad is loaded explicitly, then given a second of looper time to arrive.
        App.adManager.loadAd(activity);
        idle(1_000);
        assertNotNull(App.adManager.getAppOpenAd());
        // The activity is backgrounded and the clock moved on by more than a minute before it
        // returns, so the restart takes the path that shows the app-open ad.
        controller.pause().stop();
        idle(61_000);
        controller.start().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // "loading ad" for a second
        idle(3_000);
        // The app-open ad stamps the same last show time that interstitials use, so a non-zero
        // value shows it was displayed.
        assertNotEquals(0L, InterstitialAdLoader.lastInterstitialTime); // shown and dismissed
        assertNotNull(App.adManager.getAppOpenAd()); // reloaded
    }

    @Test
    public void dataMessagePostsTheNotificationThatOpensMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        // Both image fields carry paths to PNGs written by image(), so the service reads local
        // files rather than fetching anything.
        data.putString("icon", image(context, "icon.png"));
        data.putString("feature", image(context, "feature.png"));
        data.putString("title", "New effect");
        data.putString("short_desc", "Try it");
        data.putString("long_desc", "");
        data.putString("app_url", "https://site.example/app");
        data.putString("my_app", "true");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 600 times, sleeping 50 ms and idling the looper each round. If nothing is
        // posted, get(0) below throws.
        for (int i = 0; i < 600 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Tapping the notification must start MainActivity; the test reads the component class
        // saved in its content intent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static String image(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // A fresh ARGB_8888 bitmap is all transparent. The quality argument of 100 has no effect
        // for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
