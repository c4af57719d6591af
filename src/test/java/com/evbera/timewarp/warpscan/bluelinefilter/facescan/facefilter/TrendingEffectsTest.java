/*
 * Each test starts on trending. start writes seven 64-byte sample files into
 * files/downloaded_files, resets the view-model factory's static, builds MainActivity and
 * navigates straight from splash to trending; finish closes the controller. The tests then tap
 * list items, tiles and buttons and read the current destination, the saved warpingType
 * preference, the latest toast, the player's pages and the view-model's collector count. idle
 * advances the main looper by 300 ms for navigation and binding posted by a tap, while the
 * interstitial path gets five seconds. prepare hands a Robolectric MediaPlayer, prepared from
 * registered media info, to the page's own OnPreparedListener.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import androidx.navigation.Navigation;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.content.Context;

import app.listeners.VideoAdapter;
import app.viewmodel.MainViewModel;
import prefs.PrefHelper;

/** The effects tiles, the trending list of sample videos and the sample player. */
@RunWith(RobolectricTestRunner.class)
public class TrendingEffectsTest {
    /**
     * The names are in list order, and positions matter: index 2 is video_44.mp4, which the first
     * test expects the player to load.
     */
    private static final String[] SAMPLES = {"video_11.mp4", "video_33.mp4", "video_44.mp4", "video_66.mp4", "video_77.mp4", "video_88.mp4", "video_99.mp4"};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** The samples as the splash leaves them in files/downloaded_files. */
    @Before
    public void start() throws Exception {
        // This is the application's files folder, the same one the activity later reads through
        // getFilesDir.
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "downloaded_files");
        dir.mkdirs();
        for (String name : SAMPLES) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // The bytes are not real video; the tests only check names, counts and paths.
                out.write(new byte[64]);
            }
        }
        // The view-model factory keeps the first test's Application in a static; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Taking the splash's own action to trending skips its countdown and ads.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        idle();
    }

    @After
    public void finish() {
        controller.close();
    }

    private void idle() {
        // 300 ms covers navigation and binding posted by a tap; longer flows such as the
        // interstitial idle for seconds instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private int screen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private String warpingType() {
        // This gives null until the app has saved a mode.
        return PrefHelper.getInstance(activity).prefs.getString("warpingType", null);
    }

    @Test
    public void trendingListsTheSamplesAndATapOpensThePlayerThere() {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Seven items, one for each file written in start.
        assertEquals(7, list.getAdapter().getItemCount());
        // Child 2 is adapter position 2 only while the list is scrolled to the top, as it is right
        // after start.
        list.getChildAt(2).performClick();
        idle();
        assertEquals(R.id.playerFragment, screen());
        ViewPager2 pager = activity.findViewById(R.id.viewpager2);
        // The player opens on the tapped item's page: position 2 is SAMPLES[2], video_44.mp4.
        assertEquals(2, pager.getCurrentItem());
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is how
        // the page's view holder is reached.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        VideoView video = pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.videoView);
        // The VideoView must be given the sample's absolute file path as its URI string.
        assertEquals(new File(activity.getFilesDir(), "downloaded_files/video_44.mp4").getAbsolutePath(), shadowOf(video).getVideoURIString());

        activity.findViewById(R.id.letsTryBtn).performClick();
        idle();
        assertEquals(R.id.cameraFragment, screen());
    }

    @Test
    public void effectsTilesOpenTheCameraInTheirModeOrSayComingSoon() {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_trendingFragment_to_effectsFragment);
        idle();
        // This tile only shows the coming_soon toast.
        activity.findViewById(R.id.warpWaterFall).performClick();
        idle();
        assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        // Not premium: through the interstitial, then on to the camera.
        activity.findViewById(R.id.warp1).performClick();
        // A non-premium tap goes through the interstitial first, so five seconds are allowed
        // instead of the 300 ms idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.cameraFragment, screen());
        // warp1 must save warping_single before the camera opens.
        assertEquals("warping_single", warpingType());

        // Back to the effects screen so the next tile can be tapped.
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle();
        // With premium set, warp2 reaches the camera within the 300 ms idle, with no interstitial
        // wait.
        PrefHelper.getInstance(activity).setPremium(true);
        activity.findViewById(R.id.warp2).performClick();
        idle();
        assertEquals(R.id.cameraFragment, screen());
        assertEquals("warping_multiple", warpingType());
    }

    @Test
    public void aTouchPausesTheTouchedSampleEvenWhenAnotherPreparedLater() throws Exception {
        ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        idle();
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.viewpager2)).getChildAt(0);
        VideoAdapter adapter = (VideoAdapter) pages.getAdapter();
        // Two holders are created and bound by hand so that two pages exist and can be prepared
        // without scrolling the pager.
        VideoAdapter.VideoHolder first = adapter.createViewHolder(pages, 0);
        VideoAdapter.VideoHolder second = adapter.createViewHolder(pages, 0);
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 1);
        MediaPlayer firstPlayer = prepare(first, SAMPLES[0]);
        // The second page is prepared after the first, so the touch must pause the touched page's
        // player, not the one prepared last.
        MediaPlayer secondPlayer = prepare(second, SAMPLES[1]);
        // The arguments are downTime, eventTime, action, x, y and metaState.
        first.binding.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(firstPlayer.isPlaying());
        // The untouched page keeps playing, which shows the pause is tied to the holder that was
        // touched.
        assertTrue(secondPlayer.isPlaying());
    }

    /** A player that has prepared the sample, handed to the page's prepared listener as its VideoView does. */
    private static MediaPlayer prepare(VideoAdapter.VideoHolder holder, String sample) throws Exception {
        // ShadowMediaPlayer needs media info for a data source before prepare; here that is a 1000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sample), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(sample);
        player.prepare();
        // This calls the listener the page registered on its VideoView, with this player, as the
        // view does once preparation ends.
        shadowOf(holder.binding.videoView).getOnPreparedListener().onPrepared(player);
        return player;
    }

    @Test
    public void screensLeftOnTheBackStackStopCollectingTheSamples() {
        ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        idle();
        activity.findViewById(R.id.letsTryBtn).performClick();
        idle();
        // Player, then camera, then back: returning to the player builds a new view for it.
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle();
        assertEquals(R.id.playerFragment, screen());
        // Only the player's new view collects; trending's and the player's old view do not.
        MainViewModel model = new ViewModelProvider(activity).get(MainViewModel.class);
        // getSubscriptionCount counts active collectors, so a view left on the back stack that
        // still collected would push this above 1.
        assertEquals(1, (int) model.getSounds().getSubscriptionCount().getValue());
    }
}
