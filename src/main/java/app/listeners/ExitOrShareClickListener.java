/*
 * Serves two screens with one click listener, chosen by action. Action 0 closes the app from the
 * exit sheet, and any other value shares the app from the settings screen. The share path builds a
 * plain-text SEND intent with the app name as subject and a recommendation text, then shows a
 * chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExitOrShareClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment owner;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Fragment owner = this.owner;
        // Only case 0 returns early. Every other action leaves the switch and runs the share code
        // below, which casts owner to SettingsFragment.
        switch (action) {
            case 0: {
                Fragment sheet = (ExitBottomSheet) owner;
                int closeAction = ExitBottomSheet.CLOSE_ACTION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Finishing the host activity is what closes the app here; requireActivity throws
                // if the sheet is no longer attached.
                sheet.requireActivity().finish();
                return;
            }
            default: {
                break;
            }
        }
        Fragment settingsFragment = (SettingsFragment) owner;
        int mode = SettingsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        FragmentActivity activity = settingsFragment.requireActivity();
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            // trimIndent drops the blank first and last lines of the literal before it is put in
            // the intent.
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n            \nLet me recommend you this Time warp application\n\nhttps://play.google.com/store/apps/details?id=com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter\n            "));
            activity.startActivity(Intent.createChooser(intent, "choose one"));
            return;
        }
        catch (Exception exception) {
            // sharing is best effort; failures are ignored
            return;
        }
    }

    public ExitOrShareClickListener(int action, Fragment owner) {
        this.action = action;
        this.owner = owner;
    }
}
