package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.content.Context;

import prefs.PrefHelper;

/** Issue 7: the effects tiles, the trending list of sample videos and the sample player. */
@RunWith(RobolectricTestRunner.class)
public class TrendingEffectsTest {
    private static final String[] SAMPLES = {"video_11.mp4", "video_33.mp4", "video_44.mp4", "video_66.mp4", "video_77.mp4", "video_88.mp4", "video_99.mp4"};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** The samples as the splash leaves them in files/downloaded_files. */
    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "downloaded_files");
        dir.mkdirs();
        for (String name : SAMPLES) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(new byte[64]);
            }
        }
        // The view-model factory keeps the first test's Application in a static; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        idle();
    }

    @After
    public void finish() {
        controller.close();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private String warpingType() {
        return PrefHelper.getInstance(activity).prefs.getString("warpingType", null);
    }

    @Test
    public void trendingListsTheSamplesAndATapOpensThePlayerThere() {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(7, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        idle();
        assertEquals(R.id.playerFragment, screen());
        ViewPager2 pager = activity.findViewById(R.id.viewpager2);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        VideoView video = pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.videoView);
        assertEquals(new File(activity.getFilesDir(), "downloaded_files/video_44.mp4").getAbsolutePath(), shadowOf(video).getVideoURIString());

        activity.findViewById(R.id.letsTryBtn).performClick();
        idle();
        assertEquals(R.id.cameraFragment, screen());
    }

    @Test
    public void effectsTilesOpenTheCameraInTheirModeOrSayComingSoon() {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_trendingFragment_to_effectsFragment);
        idle();
        activity.findViewById(R.id.warpWaterFall).performClick();
        idle();
        assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        // Not premium: through the interstitial, then on to the camera.
        activity.findViewById(R.id.warp1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.cameraFragment, screen());
        assertEquals("warping_single", warpingType());

        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle();
        PrefHelper.getInstance(activity).setPremium(true);
        activity.findViewById(R.id.warp2).performClick();
        idle();
        assertEquals(R.id.cameraFragment, screen());
        assertEquals("warping_multiple", warpingType());
    }
}
