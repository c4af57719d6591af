/*
 * Opens the market details page for this app's own package with an ACTION_VIEW intent. A failure
 * to start it, such as no app handling the market scheme, is printed and swallowed, so the click
 * then does nothing visible.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RateAppClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View it) {
        int position = SettingsFragment.DEFAULT_VALUE;
        SettingsFragment fragment = this.fragment;
        // requireActivity is called twice outside the try, so a detached fragment throws instead
        // of being caught.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        // The URI is the market details scheme followed by the package name of the hosting
        // activity.
        sb.append(fragment.requireActivity().getPackageName());
        String uri = sb.toString();
        Activity activity = fragment.requireActivity();
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
