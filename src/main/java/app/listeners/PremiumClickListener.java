/*
 * Opens the premium screen from whichever main tab is showing. A click acts only while splashFlag
 * is true, and it clears the flag first. Premium users get a short toast instead of navigating.
 * Other users follow the navigation action that matches the current destination.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavDestination;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        final MainActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (owner.getViewModel().splashFlag) {
            owner.getViewModel().splashFlag = false;
            MainViewModel viewModel = owner.getViewModel();
            try {
                view.post(new androidx.fragment.app.g_2(3, view));
                // These posts happen before the premium check, so they run even when the toast
                // path returns.
                view.postDelayed(new app.task.DelayedAction(4, viewModel), 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainActivity activity;
            if (owner.getPrefHelper().isPremium()) {
                // 0 is Toast.LENGTH_SHORT.
                final Toast shortToast = Toast.makeText(owner, owner.getString(R.string.already_premium_user), 0);
                shortToast.show();
                return;
            }
            activity = owner;
            final NavDestination destination = activity.getNavController().getCurrentDestination();
            // A missing destination maps to 0, which matches none of the ids below, so nothing
            // navigates.
            final int destinationId = (destination != null) ? destination.getId() : 0;
            if (destinationId == R.id.effectsFragment) {
                activity.getNavController().navigate(R.id.action_effectsFragment_to_premiumFragment, null);
                return;
            }
            if (destinationId == R.id.trendingFragment) {
                activity.getNavController().navigate(R.id.action_trendingFragment_to_premiumFragment, null);
                return;
            }
            if (destinationId == R.id.galleryFragment) {
                activity.getNavController().navigate(R.id.action_galleryFragment_to_premiumFragment, null);
                return;
            }
            // Any destination other than effects, trending, gallery or settings falls through with
            // no navigation, but splashFlag stays cleared.
            if (destinationId == R.id.settingsFragment) {
                activity.getNavController().navigate(R.id.action_settingsFragment_to_premiumFragment, null);
                return;
            }
        }
    }
}
