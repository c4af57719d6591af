/*
 * Validates a new file name typed into a dialog and renames a saved file, appending the extension
 * held in extension.element. The trimmed text is rejected with a toast when it is empty or when
 * the part before the first dot is blank. If it has a dot, it is also rejected when the part after
 * the first dot is blank. Below Android 11 the rename runs directly in the save directory. From
 * Android 11 on, the URI and new name go into the activity's pendingUri and pendingFileName, and a
 * MediaStore write request is launched with request code 1234.
 */
package app.listeners;

import utils.LanguageProvider;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RenameFileClickListener implements View.OnClickListener {
    public final EditText input;
    public final MainActivity activity;
    public final File file;
    /**
     * A mutable holder, so the extension used is whatever element holds at click time, not when
     * the listener was built.
     */
    public final Ref.ObjectRef extension;

    public RenameFileClickListener(EditText editText, MainActivity mainActivity, File file, Ref.ObjectRef extension) {
        this.input = editText;
        this.activity = mainActivity;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        TextView et = this.input;
        Intrinsics.checkNotNullParameter(et, "$input");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        File sourceFile = this.file;
        Intrinsics.checkNotNullParameter(sourceFile, "$file");
        Ref.ObjectRef extension = this.extension;
        Intrinsics.checkNotNullParameter(extension, "$extens");
        try {
            // Leading and trailing whitespace is removed once here; all checks and the new name
            // use the trimmed text.
            String inputName = StringsKt.trim(et.getEditableText().toString()).toString();
            // Empty input only shows the field_is_empty toast. No rename happens and loadAds is
            // skipped, but the dialog still closes below.
            if (!((StringsKt.trim(inputName).toString().length() > 0))) {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
            } else {
                // split with limit 0 keeps every piece, so ".jpg" gives an empty first piece and
                // is rejected as an invalid name, as is "." alone.
                if ((StringsKt.trim(StringsKt.split(inputName, new String[]{"."}, false, 0).get(0)).toString().length() == 0)) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.invalid_name), Toast.LENGTH_SHORT).show();
                } else {
                    File file;
                    String namePrefix = inputName + ".";
                    // Input with a dot needs a non-blank piece after the first dot: "a." shows the
                    // empty toast, while "a.b" passes.
                    if (StringsKt.contains(inputName, ".", false)) {
                        if ((StringsKt.trim(StringsKt.split(inputName, new String[]{"."}, false, 0).get(1)).toString().length() == 0)) {
                            Toast.makeText(mainActivity, mainActivity.getString(R.string.empty), Toast.LENGTH_SHORT).show();
                        } else if ((StringsKt.trim(StringsKt.split(inputName, new String[]{"."}, false, 0).get(1)).toString().length() > 0)) {
                            file = sourceFile;
                            // Build.VERSION_CODES.R is Android 11 (API 30); older versions rename
                            // through java.io.File directly.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                String oldName = file.getName();
                                Intrinsics.checkNotNullExpressionValue(oldName, "file.name");
                                // The extension is always appended, so input "cat.jpg" with
                                // extension png becomes "cat.jpg.png".
                                String newName = inputName + '.' + extension.element;
                                Intrinsics.checkNotNullParameter(newName, "newName");
                                // The old name comes from the source file, but both old and new
                                // files are resolved inside the save directory. Nothing happens if
                                // that directory is missing.
                                file = LanguageProvider.getSaveDirectory();
                                if (file.exists()) {
                                    File oldFile = new File(file, oldName);
                                    File newFile = new File(file, newName);
                                    // An existing target blocks the rename with a toast. A missing
                                    // source file is skipped silently, and a failed renameTo shows
                                    // unknown_error.
                                    if (newFile.exists()) {
                                        Toast.makeText(mainActivity, mainActivity.getString(R.string.file_name_already_exists), Toast.LENGTH_SHORT).show();
                                    } else if (oldFile.exists() && !oldFile.renameTo(newFile)) {
                                        Toast.makeText(mainActivity, mainActivity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            else {
                                // From Android 11 on, write access is requested through MediaStore first
                                StringBuilder builder = new StringBuilder();
                                builder.append(namePrefix);
                                builder.append(extension.element);
                                String newName = builder.toString();
                                // Without a MediaStore URI for the file, no request is made and
                                // nothing is renamed.
                                Uri uri = MainActivity.findMediaUri(mainActivity, sourceFile);
                                if (uri != null) {
                                    ContentResolver resolver = mainActivity.getContentResolver();
                                    try {
                                        // The URI and new name are stored on the activity before
                                        // the request starts, so the activity holds them when the
                                        // result for request code 1234 arrives.
                                        mainActivity.pendingUri = uri;
                                        mainActivity.pendingFileName = newName;
                                        PendingIntent pendingIntent = null;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            ArrayList uris = new ArrayList();
                                            uris.add(uri);
                                            // createWriteRequest returns a PendingIntent for a
                                            // system dialog that asks the user to allow writing to
                                            // the listed URIs. The method exists only from API 30,
                                            // hence the version guard.
                                            pendingIntent = MediaStore.createWriteRequest(resolver, uris);
                                        }
                                        if (pendingIntent != null) {
                                            try {
                                                // The user's answer comes back to the activity under
                                                // request code 1234. A SendIntentException is
                                                // printed and the rename is abandoned.
                                                mainActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1234, null, 0, 0, 0);
                                            } catch (IntentSender.SendIntentException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (SecurityException e2) {
                                        mainActivity.pendingUri = uri;
                                        mainActivity.pendingFileName = newName;
                                        PendingIntent pendingIntent = null;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            ArrayList uris = new ArrayList();
                                            uris.add(uri);
                                            pendingIntent = MediaStore.createWriteRequest(resolver, uris);
                                        }
                                        if (pendingIntent != null) {
                                            try {
                                                mainActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1234, null, 0, 0, 0);
                                            } catch (IntentSender.SendIntentException sendException) {
                                                sendException.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Input without a dot follows the same two paths, with the name built as
                        // input plus dot plus extension.
                        file = sourceFile;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            String oldName = file.getName();
                            Intrinsics.checkNotNullExpressionValue(oldName, "file.name");
                            String newName = inputName + '.' + extension.element;
                            Intrinsics.checkNotNullParameter(newName, "newName");
                            file = LanguageProvider.getSaveDirectory();
                            if (file.exists()) {
                                File oldFile = new File(file, oldName);
                                File newFile = new File(file, newName);
                                if (newFile.exists()) {
                                    Toast.makeText(mainActivity, mainActivity.getString(R.string.file_name_already_exists), Toast.LENGTH_SHORT).show();
                                } else if (oldFile.exists() && !oldFile.renameTo(newFile)) {
                                    Toast.makeText(mainActivity, mainActivity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(inputName);
                            builder.append('.');
                            builder.append(extension.element);
                            String newName = builder.toString();
                            // As in the dotted branch, a missing MediaStore URI ends the attempt
                            // silently.
                            Uri uri = MainActivity.findMediaUri(mainActivity, sourceFile);
                            if (uri != null) {
                                ContentResolver resolver = mainActivity.getContentResolver();
                                try {
                                    mainActivity.pendingUri = uri;
                                    mainActivity.pendingFileName = newName;
                                    PendingIntent pendingIntent = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        ArrayList uris = new ArrayList();
                                        uris.add(uri);
                                        pendingIntent = MediaStore.createWriteRequest(resolver, uris);
                                    }
                                    if (pendingIntent != null) {
                                        try {
                                            mainActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1234, null, 0, 0, 0);
                                        } catch (IntentSender.SendIntentException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (SecurityException e2) {
                                    mainActivity.pendingUri = uri;
                                    mainActivity.pendingFileName = newName;
                                    PendingIntent pendingIntent = null;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        ArrayList uris = new ArrayList();
                                        uris.add(uri);
                                        pendingIntent = MediaStore.createWriteRequest(resolver, uris);
                                    }
                                    if (pendingIntent != null) {
                                        try {
                                            mainActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1234, null, 0, 0, 0);
                                        } catch (IntentSender.SendIntentException sendException) {
                                            sendException.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for every non-empty input, including input rejected as invalid or with an
                // empty part after the dot, and before the dialog is dismissed.
                mainActivity.getViewModel().loadAds();
            }
            // dialog may be null, in which case only the soft-input mode is changed.
            AlertDialog dialog = mainActivity.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // The keyboard stays hidden after the dialog closes.
            mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            // Any exception in validation, renaming or dismissal is printed and swallowed; a throw
            // before the dismiss leaves the dialog open.
            e.printStackTrace();
        }
    }
}
