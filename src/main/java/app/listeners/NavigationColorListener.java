/*
 * Recolors MainActivity's bottom buttons whenever the navigation destination changes. Each change
 * first paints the gallery, trending, effects and settings buttons black, then paints the current
 * destination's button with line_color. Only the effects, gallery and trending destinations have a
 * button to highlight; any other destination leaves all four black. The activity's binding must be
 * set before the first change, or each access throws.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationColorListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationColorListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        final ActivityMainBinding binding = activity.binding;
        // binding is read again and null-checked at every access. A null binding throws an
        // uninitialized-property error named "binding".
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final int color = ContextCompat.getColor(activity, R.color.black);
        binding.galleryButton.setTextColor(color);
        final ActivityMainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.trendingButton.setTextColor(ContextCompat.getColor(activity, R.color.black));
        final ActivityMainBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.effectsButton.setTextColor(ContextCompat.getColor(activity, R.color.black));
        // The activity is asked to rebuild its options menu on every destination change.
        activity.invalidateOptionsMenu();
        final ActivityMainBinding binding4 = activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.settingsButton.setTextColor(ContextCompat.getColor(activity, R.color.black));
        final int destinationId = destination.getId();
        TextView textView;
        // Maps effectsFragment to effectsButton, galleryFragment to galleryButton and
        // trendingFragment to trendingButton. Any other id returns early, so settingsButton is
        // never highlighted here.
        if (destinationId != R.id.effectsFragment) {
            if (destinationId != R.id.galleryFragment) {
                if (destinationId != R.id.trendingFragment) {
                    return;
                }
                final ActivityMainBinding binding5 = activity.binding;
                if (binding5 != null) {
                    textView = binding5.trendingButton;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            else {
                final ActivityMainBinding binding6 = activity.binding;
                if (binding6 != null) {
                    textView = binding6.galleryButton;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        else {
            final ActivityMainBinding binding7 = activity.binding;
            if (binding7 != null) {
                textView = binding7.effectsButton;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Because every button was reset to black first, only this one button shows line_color.
        textView.setTextColor(ContextCompat.getColor(activity, R.color.line_color));
    }
}
