/*
 * Handles two clicks chosen by clickKind. Kind 0, on an EffectsFragment, acts only while the view
 * model's splashFlag is true. It clears the flag, logs an analytics event, shows a coming soon
 * toast and posts two runnables to the clicked view, one at once and one 200 ms later that carries
 * the view model. Any other kind, on a SettingsFragment, opens the privacy policy page in whatever
 * app handles a view intent for the link.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.logging.AnalyticsLogger;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.EffectsFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;
import app.viewmodel.MainViewModel;

public final class EffectsOrSettingsClickListener implements View.OnClickListener {
    public final int clickKind;
    public final Fragment host;

    public EffectsOrSettingsClickListener(int clickKind, Fragment fragment) {
        this.clickKind = clickKind;
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickKind = this.clickKind;
        Fragment fragment = this.host;
        switch (clickKind) {
            case 0:
                EffectsFragment effectsFragment = (EffectsFragment) fragment;
                // Because splashFlag is cleared first, further taps do nothing until the flag is
                // set to true again.
                if (effectsFragment.getViewModel().splashFlag) {
                    effectsFragment.getViewModel().splashFlag = false;
                    AnalyticsLogger.logEvent(effectsFragment.requireActivity(), "btn_water_fall_click");
                    Toast.makeText(effectsFragment.requireActivity(), effectsFragment.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    MainViewModel viewModel = effectsFragment.getViewModel();
                    try {
                        view.post(new androidx.fragment.app.g_2(3, view));
                        // This runnable is queued 200 ms after the one posted just before it, so
                        // the two never run in the reverse order.
                        view.postDelayed(new app.task.DelayedAction(4, viewModel), 200L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                Activity activity = settingsFragment.requireActivity();
                // A failure to start the activity, such as no installed app able to handle the
                // link, is printed and swallowed, and the settings screen stays as it was.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/privacy-policy")));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
