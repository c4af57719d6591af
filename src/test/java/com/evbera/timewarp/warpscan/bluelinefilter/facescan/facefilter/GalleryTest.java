/*
 * Checks the gallery list, its per-file sheet and the gallery player's Save and Cancel. Before
 * each test it writes three files with fixed sizes and modification times into the app's save
 * directory, installs FakeMediaStore and clears the view-model factory's static. Each test opens
 * MainActivity and navigates from the splash to the main screen, then to the gallery. The list
 * loads on a background dispatcher, so waitFor mixes real sleeps with 300 ms idles of the main
 * looper. Sheet buttons are reached through the latest dialog. rename() also changes
 * Build.VERSION.SDK_INT to pick the API path the app takes.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter;

import static org.junit.Assert.assertEquals;
import androidx.navigation.Navigation;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import mediastandin.FakeMediaStore;
import utils.LanguageProvider;

/** The gallery of saved files, the file sheet (delete, share, rename) and the gallery player's Save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GalleryTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private File dir;

    @Before
    public void saveThreeFiles() throws Exception {
        // As on a device, the public folders (DCIM) lie inside the external storage (the FileProvider's root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        dir = LanguageProvider.getSaveDirectory();
        // Each file's modification time rises with its position in this sequence, and the list
        // test expects them in reverse, newest first. The 2048-byte file is the one shown as "2
        // KB".
        write("1700000000000.jpeg", 2048, 1700000000000L);
        write("1700000100000.jpeg", 3000, 1700000100000L);
        write("Video_1700000200000.mp4", 5000, 1700000200000L);
        // FakeMediaStore is installed after the three files exist on disk.
        FakeMediaStore.install();
        // The view-model factory keeps the first test's Application in a static; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
    }

    private File write(String name, int size, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // The modification time is what the row's date is checked against.
        file.setLastModified(modified);
        return file;
    }

    private void openGallery() {
        // Tests that need files or arguments in place set them up before calling this, because
        // setup builds the screens at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_splashFragment_to_trendingFragment);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_trendingFragment_to_galleryFragment);
        idle();
    }

    @After
    public void finish() {
        // The controller stays null only if a test fails before opening the gallery.
        if (controller != null) controller.close();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The list loads on the IO dispatcher: idles the main looper until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep and a 300 ms looper idle. The final assertion fails
        // the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview);
    }

    /**
     * Reads only the rows that are attached as children, in screen order. The tall h1000dp screen
     * keeps all of them laid out.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    private void waitForRows(int count) throws InterruptedException {
        // Both the adapter count and the attached children must match, so a list that has data but
        // is not yet laid out does not count as loaded.
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == count && list().getChildCount() == count);
    }

    /** Opens the sheet of the row showing the file name. */
    private void openSheet(String name) {
        // Rows are found by their shown name, because the order of the children follows the list
        // order and not the order the files were written.
        list().getChildAt(names().indexOf(name)).findViewById(R.id.moreIcon).performClick();
        idle();
    }

    private void click(int id) {
        ((View) ShadowDialog.getLatestDialog().findViewById(id)).performClick();
        idle();
    }

    @Test
    public void listsTheSavedFilesWithNameDateAndSize() throws Exception {
        openGallery();
        waitForRows(3);
        // Newest first: the video, then the two photos by falling modification time.
        assertEquals(List.of("Video_1700000200000.mp4", "1700000100000.jpeg", "1700000000000.jpeg"), names());
        View row = list().getChildAt(2);
        // The expected date is formatted with the same pattern and default locale, so the check
        // does not depend on the machine's locale.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(1700000000000L));
        assertEquals(date, ((TextView) row.findViewById(R.id.fileDate)).getText().toString());
        assertEquals("2 KB", ((TextView) row.findViewById(R.id.fileSize)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void anEmptyDirectoryShowsTheEmptyView() throws Exception {
        // An empty directory must end with the empty view shown and the progress bar hidden.
        for (File file : dir.listFiles()) file.delete();
        openGallery();
        waitFor(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aRowOpensItsFileInThePlayer() throws Exception {
        openGallery();
        waitForRows(3);
        // Child 0 is the video, so the player must load that path into its VideoView. Opened from
        // the gallery, the player hides Save and Cancel.
        list().getChildAt(0).performClick();
        idle();
        assertEquals(R.id.galleryPlayerFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(new File(dir, "Video_1700000200000.mp4").getAbsolutePath(),
                shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoView)).getVideoURIString());
        assertEquals(View.GONE, activity.findViewById(R.id.saveCancelLayout).getVisibility());
    }

    @Test
    public void theSheetDeletesAFileAfterAsking() throws Exception {
        openGallery();
        waitForRows(3);
        openSheet("1700000100000.jpeg");
        click(R.id.deleteBtn);
        // Delete first shows the activity's confirm dialog. The file is removed only after Yes,
        // and the list reloads to two rows.
        assertTrue(activity.cancelDialog.isShowing());
        click(R.id.yesBtn);
        waitForRows(2);
        assertFalse(new File(dir, "1700000100000.jpeg").exists());
        assertFalse(names().contains("1700000100000.jpeg"));
    }

    @Test
    public void theSheetSharesTheFileInAChooser() throws Exception {
        openGallery();
        waitForRows(3);
        openSheet("1700000000000.jpeg");
        click(R.id.shareFileBtn);
        // Share starts a chooser wrapping an ACTION_SEND whose stream is a content URI under the
        // app's ".provider" authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/1700000000000.jpeg"));
    }

    private void rename(String name, String newName, int sdk) {
        openSheet(name);
        click(R.id.renameBtn);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.renameEditText)).setText(newName);
        // SDK_INT is changed only around the OK click and set back to 35 in finally, even if the
        // click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            click(R.id.renameOkBtn);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void theSheetRenamesAFileOnceTheWriteRequestIsAllowed() throws Exception {
        openGallery();
        waitForRows(3);
        // On API 35, rename first asks for write access through an IntentSender with request code
        // 1234. Feeding RESULT_OK back lets the rename finish and the list show holiday.jpeg.
        rename("1700000000000.jpeg", "holiday", 35);
        assertEquals(1234, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        shadowOf(activity).callOnActivityResult(1234, Activity.RESULT_OK, null);
        waitFor(() -> names().contains("holiday.jpeg"));
        assertTrue(new File(dir, "holiday.jpeg").exists());
    }

    @Test
    public void renameRefusesEmptyDottedAndTakenNames() throws Exception {
        openGallery();
        waitForRows(3);
        // A name that is only spaces counts as empty, and a name starting with a dot is refused as
        // invalid.
        rename("1700000000000.jpeg", "  ", 35);
        assertEquals(activity.getString(R.string.field_is_empty), ShadowToast.getTextOfLatestToast());
        rename("1700000000000.jpeg", ".hidden", 35);
        assertEquals(activity.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast());
        // Before API 30 the file is renamed in place, refusing a name that is taken.
        rename("1700000000000.jpeg", "1700000100000", 29);
        assertEquals(activity.getString(R.string.file_name_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "1700000000000.jpeg").exists());
    }

    @Test
    public void aPhotoSavedFromTheCameraAppearsInTheList() throws Exception {
        openGallery();
        waitForRows(3);
        // The file is placed where the camera writes its capture, in the external cache directory.
        File capture = new File(activity.getExternalCacheDir(), "Time Warp CT.jpeg");
        try (FileOutputStream out = new FileOutputStream(capture)) {
            out.write(new byte[100]);
        }
        Bundle args = new Bundle();
        args.putString("filePath", capture.getAbsolutePath());
        args.putBoolean("isImage", true);
        // With fromCamera set, the player shows Save and Cancel.
        args.putBoolean("fromCamera", true);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.galleryPlayerFragment, args);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveCancelLayout).getVisibility());
        activity.findViewById(R.id.saveBtn).performClick();
        // Saving shows the image_saved toast, returns to the gallery and adds a fourth row.
        waitFor(() -> activity.getString(R.string.image_saved).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.galleryFragment);
        waitForRows(4);
    }

    @Test
    public void theCaptureIsDiscardedAfterAsking() throws Exception {
        openGallery();
        Bundle args = new Bundle();
        // An already saved file is passed as the capture. The directory still holds all three
        // files afterwards, so discarding does not remove this file from the save directory.
        args.putString("filePath", new File(dir, "1700000000000.jpeg").getAbsolutePath());
        args.putBoolean("isImage", true);
        args.putBoolean("fromCamera", true);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.galleryPlayerFragment, args);
        idle();
        activity.findViewById(R.id.cancelBtn).performClick();
        idle();
        click(R.id.yesBtn);
        assertEquals(R.id.galleryFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(3, dir.listFiles().length);
    }

    @Test
    public void pullToRefreshStopsSpinningOnceTheListReloads() throws Exception {
        openGallery();
        waitForRows(3);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // A pull shows the spinner and calls the listener.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitForRows(3);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void leavingWhileAVideoIsSavedNeitherFailsNorGoesBackTwice() throws Exception {
        // Uncaught errors from any thread are collected instead of being lost. The previous
        // handler is put back in finally.
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            openGallery();
            waitForRows(3);
            // Large enough that the copy is still running when the user goes back.
            File capture = new File(activity.getExternalCacheDir(), "Time Warp CT.mp4");
            try (FileOutputStream out = new FileOutputStream(capture)) {
                // 32 << 20 is 32 MiB of zeros.
                out.write(new byte[32 << 20]);
            }
            Bundle args = new Bundle();
            args.putString("filePath", capture.getAbsolutePath());
            args.putBoolean("isImage", false);
            args.putBoolean("fromCamera", true);
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.galleryPlayerFragment, args);
            idle();
            // Save starts the copy, and the test goes back at once. executePendingTransactions
            // removes the player's fragment now, before the copy has ended.
            activity.findViewById(R.id.saveBtn).performClick();
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
            ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().executePendingTransactions();
            // The copy ends, then its coroutine resumes on the main thread.
            waitFor(() -> java.util.Arrays.stream(dir.listFiles()).anyMatch(file -> file.getName().startsWith("Video_") && file.length() == capture.length()));
            // A few more idles let the coroutine, which resumes on the main thread, run against
            // the fragment that is already gone.
            for (int i = 0; i < 5; i++) {
                Thread.sleep(20);
                idle();
            }
            // Comparing with an empty list prints any collected errors in the failure message.
            assertEquals(new ArrayList<Throwable>(), uncaught);
            // Still on the gallery means the resumed save did not go back a second time.
            assertEquals(R.id.galleryFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
