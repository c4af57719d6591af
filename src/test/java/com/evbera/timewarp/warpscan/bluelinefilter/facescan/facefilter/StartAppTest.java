/*
 * Runs one full launch with native graphics: it checks the splash's widgets, lets the main
 * looper's clock run out the countdown, taps Get started and checks that navigation has left the
 * splash. screenshot measures and lays out the whole decor view at a fixed 1080 by 1920 pixels,
 * draws it into a bitmap and writes a PNG into the folder named by the app.target system property,
 * which defaults to target. The ActivityController is closed by try-with-resources even when an
 * assertion fails.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.App;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;

/**
 * The app's start (README): Robolectric launches MainActivity with App as the application; the splash shows, then
 * runs through to the next screen. Prints each screen and saves its screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launchShowsSplashThenRunsThrough() throws Exception {
        // As in CameraCaptureTest: Robolectric's x86_64 native runtime must fill its JNI class table on this thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // setup() takes the activity through create, start, resume and visible, so the splash's
        // views exist before the checks.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertTrue(activity.getApplication() instanceof App);
            assertEquals(R.id.splashFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
            assertNotNull(activity.findViewById(R.id.getStartedBtn));
            assertNotNull(activity.findViewById(R.id.privacyPolicyText));
            screenshot(activity, "screen-splash.png");

            // The countdown reveals "Get started" (the remote configuration asks for it); a tap goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            // The button is looked up again after the wait, and the assertion checks that the
            // countdown made it visible.
            View getStarted = activity.findViewById(R.id.getStartedBtn);
            assertEquals(View.VISIBLE, getStarted.getVisibility());
            // performClick runs the click listener synchronously; the five-second idle then lets
            // any navigation or ad flow it posted finish.
            getStarted.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // This only checks that the splash was left, because which screen follows depends on
            // the remote flags and first-run state that SplashFlowTest covers.
            assertTrue(Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId() != R.id.splashFragment);
            screenshot(activity, "screen-after-splash.png");
        }
    }

    private static void screenshot(MainActivity activity, String name) throws Exception {
        // The destination's resource entry name, for example splashFragment, is read for the
        // printed line.
        String screen = activity.getResources().getResourceEntryName(Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        View root = activity.getWindow().getDecorView();
        // Exact measure specs give a 1080x1920 image whatever Robolectric's default display is;
        // without measure and layout the views could have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder must already exist, because FileOutputStream throws FileNotFoundException
        // otherwise.
        File file = new File(System.getProperty("app.target", "target"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + screen + " (screenshot " + file + ")");
    }
}
