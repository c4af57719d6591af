/*
 * Runs the photo and video capture flows of CameraFragment against CameraStandIn, with
 * ShadowImageProcessingUtil doing the frames' YUV conversion. The setup fills the native JNI class
 * table, installs CameraStandIn, stores the speed and opens the camera from the main screen's
 * button, waiting until CameraStandIn reports streaming. Tests then push frames one at a time
 * through CameraStandIn.analyze. In sweep(), one frame latches the size, then graded grey frames
 * follow until CameraFragment.isRecording drops. The result bitmap is read back through each
 * pixel's green channel.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;

import app.databinding.CameraBinding;
import camerastandin.CameraStandIn;
import camerastandin.ShadowImageProcessingUtil;
import prefs.PrefHelper;

/**
 * The time-warp capture, from the main screen's camera button, with the camera stand-in's frames (180x320
 * once the app has turned them upright). Frame k of a sweep has grey level LEVEL0 + STEP * k.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "androidx.camera.core.ImageProcessingUtil", shadows = ShadowImageProcessingUtil.class)
public class CameraCaptureTest {
    /**
     * Stored through setCount before the activity starts, so it sets how many rows or columns each
     * frame adds. For example, 320 rows divided by 40 gives 8 stripes.
     */
    private static final int SPEED = 40;
    /**
     * Frame k is grey 30 + 20k. Eight frames reach 170 and ten reach 210, so every level stays
     * inside 0..255 and no two stripes share a grey.
     */
    private static final int LEVEL0 = 30;
    private static final int STEP = 20;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private CameraFragment camera;
    private CameraBinding views;
    private PrefHelper prefs;

    @Before
    public void openCamera() {
        // Robolectric's x86_64 native runtime aborts ("Class not found: java/nio/...") when its JNI class table is
        // first filled on a background thread (Glide's decoders, the analyzer): one NIO call here fills it first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        CameraStandIn.install(RuntimeEnvironment.getApplication());
        prefs = PrefHelper.getInstance(RuntimeEnvironment.getApplication());
        // Must be stored before setup, because the camera screen reads it when it opens.
        prefs.setCount(SPEED);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Skips the splash and goes straight to the main screen that holds the camera button.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        idle(300);
        tap(activity.binding.primaryButton);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is its current destination, which is the
        // camera screen after the tap.
        camera = (CameraFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        views = camera.binding;
        // Gives the bind up to 500 rounds of 10 ms of looper time before the assertion below gives
        // up.
        for (int i = 0; i < 500 && !CameraStandIn.isStreaming(); i++) {
            idle(10);
        }
        assertTrue("the app's analysis is bound to the stand-in camera", CameraStandIn.isStreaming());
        idle(1100); // past the screen's settle a second after resume, which resets a running sweep
    }

    @After
    public void close() {
        controller.close();
        // CameraStandIn is removed after the activity closes, so the fragment's own teardown still
        // finds it.
        CameraStandIn.uninstall();
    }

    @Test
    public void photoSweepSavesTheJpegAndOpensIt() throws Exception {
        tap(views.captureBtn);
        int frames = sweep();
        // A vertical photo sweep of 320 rows at 40 a frame yields exactly 8 stripes.
        assertEquals(320 / SPEED, frames);
        Bitmap result = camera.resultBitmap;
        for (int stripe = 0; stripe < frames; stripe++) {
            // Stripe s covers rows 40s to 40s + 39 and is sampled at its middle row, column 90.
            // For example, stripe 2 is sampled at row 100 and must be 30 + 20*2 = 70.
            assertEquals("rows of stripe " + stripe, LEVEL0 + STEP * stripe, grey(result, 90, stripe * SPEED + SPEED / 2));
        }
        assertEquals(View.VISIBLE, views.saveCancelLayout.getVisibility());

        views.saveBtn.performClick();
        // The capture is saved under a fixed name in the external cache directory.
        File jpeg = new File(activity.getExternalCacheDir(), "Time Warp CT.jpeg");
        // The JPEG is written on another thread, so the test sleeps for real, up to 500 times,
        // until the file has content. It then idles so the navigation that follows can run.
        for (int i = 0; i < 500 && jpeg.length() == 0; i++) {
            Thread.sleep(10);
        }
        idle(300);
        assertTrue(jpeg.length() > 0);
        assertEquals(R.id.galleryPlayerFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        Bundle args = Navigation.findNavController(activity, R.id.nav_host_fragment).getBackStackEntry(R.id.galleryPlayerFragment).getArguments();
        assertTrue(args.getBoolean("isImage"));
        assertTrue(args.getString("filePath").endsWith("Time Warp CT.jpeg"));
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.imageViewer)).getDrawable());
    }

    @Test
    public void cancelAsksThenDiscardsTheSweep() {
        tap(views.captureBtn);
        sweep();
        tap(views.cancelBtn);
        // Cancel asks first, and the sweep is discarded only after Yes; the capture button then
        // returns.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.yesBtn));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, views.saveCancelLayout.getVisibility());
        assertEquals(View.VISIBLE, views.captureBtn.getVisibility());
    }

    @Test
    public void backLensOffersTheFlash() {
        // The starting lens has no flash button. Switching to the back lens shows it.
        assertEquals(View.GONE, views.flashBtn.getVisibility());
        tap(views.switchCameraBtn);
        assertEquals(View.VISIBLE, views.flashBtn.getVisibility());
        tap(views.flashBtn);
        assertEquals(activity.getString(R.string.flash_on), views.flashBtn.getText().toString());
        tap(views.switchCameraBtn);
        // Going back to the front lens hides the flash again and resets its label to off.
        assertEquals(View.GONE, views.flashBtn.getVisibility());
        assertEquals(activity.getString(R.string.flash_off), views.flashBtn.getText().toString());
    }

    @Test
    public void threeSecondTimerCountsDownBeforeTheSweep() {
        // The speed slider (hidden again after 3 s) never stores less than 1.
        tap(views.speedBtn);
        // Progress 0 is shown and stored as 1.
        views.seekBarForSpeed.setProgress(0);
        assertEquals("1", views.speedNumber.getText().toString());
        assertEquals(1, prefs.getSpeed());
        // Three seconds after the speed button, the slider hides by itself.
        idle(3000);
        assertEquals(View.GONE, views.seekBarContainerForSpeed.getVisibility());

        tap(views.timerBtn);
        // The timer button selects the three-second timer through the view-model's selected
        // filter.
        assertEquals("THREE", camera.getViewModel().getSelectedFilter().getValue());
        tap(views.captureBtn);
        assertEquals(View.VISIBLE, views.timerContainer.getVisibility());
        // At 0.8 s the countdown still shows 3 and recording has not started. By 3.9 s the
        // countdown is gone and recording has begun.
        idle(800);
        assertEquals("3", views.timerText.getText().toString());
        assertFalse(CameraFragment.isRecording);
        idle(3100);
        assertEquals(View.GONE, views.timerContainer.getVisibility());
        assertTrue(CameraFragment.isRecording);
    }

    @Test
    public void horizontalMultipleSweepsTopHalfRightThenBottomHalfLeft() {
        // Multiple mode with horizontal direction splits the sweep into a top half and a bottom
        // half.
        prefs.setEffectMode("warping_multiple");
        tap(views.horizontalBtn);
        tap(views.captureBtn);
        // 180 columns at 40 a frame: 4 full stripes and a clamped one of 20, for each half.
        assertEquals(10, sweep());
        Bitmap result = camera.resultBitmap;
        // Column 20 of the top half is frame 0. Column 170 is frame 4, the clamped 20-column
        // stripe. The bottom half starts over at the right edge with frame 5 and ends at column 10
        // with frame 9.
        assertEquals(LEVEL0, grey(result, 20, 80));
        assertEquals(LEVEL0 + STEP * 4, grey(result, 170, 80));
        assertEquals(LEVEL0 + STEP * 5, grey(result, 170, 240));
        assertEquals(LEVEL0 + STEP * 9, grey(result, 10, 240));
    }

    @Test
    public void videoModeRecordsTheSweepAndOpensTheVideo() {
        // The second action button switches the screen to video mode, which the preference
        // confirms.
        tap(views.fab2);
        assertTrue(prefs.isCapturingVideo());
        tap(views.captureBtn);
        assertNotNull(camera.getMediaRecorder());
        // While recording, the preview renderer draws into the recorder's surface. After Save the
        // renderer's output surface is cleared again.
        assertEquals(camera.getRecordingSurface(), camera.getPreviewRenderer().outputSurface);
        sweep();
        tap(views.saveBtn);
        assertEquals(R.id.galleryPlayerFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        Bundle args = Navigation.findNavController(activity, R.id.nav_host_fragment).getBackStackEntry(R.id.galleryPlayerFragment).getArguments();
        assertFalse(args.getBoolean("isImage"));
        assertTrue(args.getString("filePath").endsWith("Time Warp CT.mp4"));
        assertEquals(null, camera.getPreviewRenderer().outputSurface);
    }

    @Test
    public void aFrameThatCannotBeSlicedIsClosedAndTheSweepGoesOn() {
        tap(views.captureBtn);
        // The first frame only latches the frame size. The loop then waits up to 200 rounds for
        // the result bitmap, which is made on another thread.
        CameraStandIn.analyze(0);
        for (int i = 0; i < 200 && camera.resultBitmap == null; i++) {
            idle(10);
        }
        // Half the latched size: taking the stripe fails. The stand-in throws if the frame is left open.
        CameraStandIn.analyze(LEVEL0, CameraStandIn.FRAME.getWidth() / 2, CameraStandIn.FRAME.getHeight() / 2);
        CameraStandIn.analyze(LEVEL0);
        // The failed frame consumed nothing, so the next full-size frame gives the first stripe
        // and the offset advances by exactly one stripe, 40.
        assertEquals(SPEED, camera.getCaptureOffset());
    }

    @Test
    public void aSecondRecordingReleasesTheFirstRecorder() {
        tap(views.fab2);
        tap(views.captureBtn);
        // Cancelling and capturing again must create a new recorder and move the first one to the
        // released state.
        MediaRecorder first = camera.getMediaRecorder();
        sweep();
        tap(views.cancelBtn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn));
        tap(views.captureBtn);
        assertNotSame(first, camera.getMediaRecorder());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
    }

    /** Feeds frames until the sweep has ended; returns how many frames gave a stripe. */
    private int sweep() {
        // Precondition: the capture tap must already have started recording.
        assertTrue(CameraFragment.isRecording);
        // The first frame latches the size; the result bitmap is then made on another thread.
        CameraStandIn.analyze(0);
        for (int i = 0; i < 200 && camera.resultBitmap == null; i++) {
            idle(10);
        }
        int frames = 0;
        // The cap of 50 frames ends a sweep that never stops recording, instead of looping
        // forever.
        while (CameraFragment.isRecording && frames < 50) {
            CameraStandIn.analyze(LEVEL0 + STEP * frames);
            frames++;
        }
        // The frame on which isRecording turns false adds no stripe, so it is not counted. In the
        // photo sweep, 9 frames go in and 8 is returned; the stripe checks confirm that stripe s
        // holds frame s.
        return frames - 1;
    }

    private static int grey(Bitmap bitmap, int x, int y) {
        // The frames are grey, so green alone gives the level, for example 70 for frame 2.
        return Color.green(bitmap.getPixel(x, y));
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view and waits past the 200 ms click guard. */
    private void tap(View view) {
        view.performClick();
        // The 300 ms idle clears the 200 ms guard, so the next tap is not ignored.
        idle(300);
    }
}
