/*
 * Sends a non-premium user from the settings screen to the premium screen. onClick reads the
 * premium flag through the fragment's lazily created PrefHelper. For premium users it shows a
 * short toast and stops. Otherwise it navigates only while the nav controller is still on the
 * settings destination.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import prefs.PrefHelper;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPremiumClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsPremiumClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View it) {
        int position = SettingsFragment.DEFAULT_VALUE;
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reading the lazy value creates the PrefHelper on first use; the check after it throws
        // NullPointerException if the value is null.
        Object value = fragment.prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        boolean isPremium = ((PrefHelper) value).isPremium();
        boolean onSettings = false;
        if (isPremium) {
            // A toast duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.already_premium_user), 0).show();
            return;
        }
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // A null destination or any other id leaves onSettings false, so a tap after navigation
        // has left settings does nothing.
        if (destination != null && destination.getId() == R.id.settingsFragment) {
            onSettings = true;
        }
        if (onSettings) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_settingsFragment_to_premiumFragment, null);
        }
    }
}
