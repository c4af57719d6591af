/*
 * Opens a fixed developer page link with an ACTION_VIEW intent from the settings fragment's
 * activity. A failure to start an activity, such as no app handling the link, is printed and
 * swallowed. requireActivity runs outside the try, so a detached fragment still throws.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DeveloperPageClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View it) {
        int position = SettingsFragment.DEFAULT_VALUE;
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.requireActivity();
        String uri = "https://play.google.com/store/apps/dev?id=0000000000000000000";
        try {
            // Any exception here, such as no activity found for the intent, is caught so the click
            // never crashes the screen.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
