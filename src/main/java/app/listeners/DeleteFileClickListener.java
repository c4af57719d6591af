/*
 * Deletes a media file when its confirm view is clicked, then closes the activity's cancel dialog.
 * On API 30 (Android 11) and later it looks up the file's MediaStore Uri and deletes it through
 * the ContentResolver. If the deletion is refused with SecurityException, it builds a system
 * delete request and launches it through the activity's result launcher, so the user confirms the
 * deletion in a system prompt. Below API 30 it starts a DeleteFileTask coroutine in the view model
 * scope. Ads are reloaded after a direct deletion on newer versions and after the task is started
 * on older ones.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import app.viewmodel.DeleteFileTask;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.ArrayList;

public final class DeleteFileClickListener implements View.OnClickListener {
    /**
     * Provides the view model, content resolver, result launcher and cancel dialog used by the
     * click.
     */
    public final MainActivity activity;
    /**
     * The file to remove; on API 30 and later it is matched to a MediaStore entry first.
     */
    public final File file;

    public DeleteFileClickListener(MainActivity mainActivity, File file2) {
        this.activity = mainActivity;
        this.file = file2;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        File file2 = file;
        Intrinsics.checkNotNullParameter(file2, "$file");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri findMediaUri = MainActivity.findMediaUri(mainActivity, file2);
            // With no matching media entry nothing is deleted, but the dialog is still closed
            // below.
            if (findMediaUri != null) {
                ContentResolver contentResolver = mainActivity.getContentResolver();
                try {
                    contentResolver.delete(findMediaUri, null, null);
                    // Runs only when delete returns without throwing; the request path below does
                    // not reload ads.
                    mainActivity.getViewModel().loadAds();
                } catch (SecurityException exception) {
                    // Direct deletion refused: ask the user through a system delete request
                    PendingIntent pendingIntent = null;
                    // Repeats the outer version check; createDeleteRequest exists only from API
                    // 30.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        arrayList.add(findMediaUri);
                        pendingIntent = MediaStore.createDeleteRequest(contentResolver, arrayList);
                    }
                    if (pendingIntent != null) {
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                        // The launcher must be registered by the activity before any click; if it
                        // is unset, the Kotlin helper throws UninitializedPropertyAccessException,
                        // so the throw null after it is not reached.
                        ActivityResultLauncher<IntentSenderRequest> launcher = mainActivity.launcher;
                        if (launcher != null) {
                            launcher.launch(request);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("launcher");
                            throw null;
                        }
                    }
                }
            }
            // Reached on every API 30+ path, including a missing Uri and a pending system request,
            // so the dialog closes before the user answers the prompt.
            AlertDialog appDialog = mainActivity.cancelDialog;
            if (appDialog != null) {
                appDialog.dismiss();
                return;
            }
            return;
        }
        MainViewModel viewModel = mainActivity.getViewModel();
        viewModel.getClass();
        // launch returns at once and the deletion runs in the view model scope, so loadAds and the
        // dismiss below can run before the file is gone; the job is cancelled with that scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFileTask(viewModel, file2, null));
        mainActivity.getViewModel().loadAds();
        AlertDialog appDialog2 = mainActivity.cancelDialog;
        if (appDialog2 != null) {
            appDialog2.dismiss();
        }
    }
}
