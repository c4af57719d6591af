/*
 * Acts on the rate dialog's submit tap. It reads the star count from a Ref.IntRef, sends low
 * ratings to a feedback screen and high ones to the app's store page, and then dismisses the
 * dialog held in a Ref.ObjectRef. Any other listener built with the same holders sees and changes
 * that same count and dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;
import kotlin.jvm.internal.Ref;
import utils.LanguageProvider;

public final class RateDialogClickListener implements View.OnClickListener {
    public final Ref.ObjectRef alertDialog;
    public final Ref.IntRef selectedStars;
    public final SettingsFragment settingsFragment;

    public RateDialogClickListener(Ref.IntRef intHolder, SettingsFragment settingsFragment, Ref.ObjectRef dialogHolder) {
        this.selectedStars = intHolder;
        this.settingsFragment = settingsFragment;
        this.alertDialog = dialogHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.IntRef intHolder = this.selectedStars;
        SettingsFragment settingsFragment = this.settingsFragment;
        Ref.ObjectRef dialogHolder = this.alertDialog;
        // The split is at 3: any count of 3 or below, such as 0 if nothing set it, goes to
        // feedback, while 4 and 5 go to the store.
        if (intHolder.element <= 3) {
            LanguageProvider.openFeedback(settingsFragment.requireActivity());
        } else {
            // The market URI is built from this app's own package name, so it points at the
            // listing for the running app.
            String uri = "market://details?id=" + settingsFragment.requireActivity().getPackageName();
            Activity activity = settingsFragment.requireActivity();
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dialog is dismissed after either branch, and an empty holder skips the dismiss.
        AlertDialog appDialog = (AlertDialog) dialogHolder.element;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }
}
