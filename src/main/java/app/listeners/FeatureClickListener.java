/*
 * Handles two clicks, chosen by kind. Kind 0, with a MainActivity target, sets searchQuery to
 * "savedb", then calls onAdSkipped if already on the gallery and showDashboardAd otherwise. Any
 * other kind, with an EffectsFragment target, starts the single warping effect: it logs an
 * analytics event and stores the effect mode. Premium users then navigate straight to the camera,
 * while others go through an interstitial. Both paths act only while the view model's splashFlag
 * is true, and both clear it first.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.logging.AnalyticsLogger;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.EffectsFragment;

import app.ads.InterstitialAdLoader;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public FeatureClickListener(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Clearing splashFlag before anything else turns repeat taps into no-ops until the
                // flag is set true again.
                if (activity.getViewModel().splashFlag) {
                    activity.getViewModel().splashFlag = false;
                    MainViewModel viewModel = activity.getViewModel();
                    try {
                        view.post(new androidx.fragment.app.g_2(3, view));
                        // g_2 runs at once and DelayedAction 200 ms later; an exception from
                        // posting is only printed.
                        view.postDelayed(new app.task.DelayedAction(4, viewModel), 200L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    NavDestination destination = activity.getNavController().getCurrentDestination();
                    if (destination != null) {
                        int id = destination.getId();
                        activity.getViewModel().searchQuery = "savedb";
                        // If the current destination is already the gallery, the ad is skipped; on
                        // any other destination the dashboard ad is shown.
                        if (id == R.id.galleryFragment) {
                            activity.onAdSkipped();
                        } else {
                            activity.showDashboardAd();
                        }
                    }
                }
                break;
            default:
                EffectsFragment effectsFragment = (EffectsFragment) target;
                int defaultFlag = EffectsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(effectsFragment, "this$0");
                if (effectsFragment.getViewModel().splashFlag) {
                    effectsFragment.getViewModel().splashFlag = false;
                    // splashPending picks the event name and is consumed on use. The first click
                    // after it was set logs "sp_effect_full"; later clicks log "act_effect_full".
                    if (effectsFragment.getViewModel().splashPending) {
                        effectsFragment.getViewModel().splashPending = false;
                        AnalyticsLogger.logEvent(effectsFragment.requireActivity(), "sp_effect_full");
                    } else {
                        AnalyticsLogger.logEvent(effectsFragment.requireActivity(), "act_effect_full");
                    }
                    try {
                        // Both branches store effect mode "warping_single"; they differ only in
                        // how the camera is reached.
                        if (effectsFragment.getPrefHelper().isPremium()) {
                            effectsFragment.getPrefHelper().setEffectMode("warping_single");
                            NavDestination destination = NavHostFragment.findNavController(effectsFragment).getCurrentDestination();
                            // The app navigates only when the current destination is still the
                            // effects fragment. Firing that action from any other destination
                            // would make the navigation controller throw.
                            boolean isEffects = destination != null && destination.getId() == R.id.effectsFragment;
                            if (isEffects) {
                                NavHostFragment.findNavController(effectsFragment).navigate(R.id.action_effectsFragment_to_cameraFragment, null);
                            }
                        } else {
                            effectsFragment.getPrefHelper().setEffectMode("warping_single");
                            // A null dashboard interstitial id throws from
                            // checkNotNullExpressionValue, and the catch below prints it.
                            String dashboardInterstitial = effectsFragment.getPrefHelper().getDashboardInt();
                            Intrinsics.checkNotNullExpressionValue(dashboardInterstitial, "prefHelper.dashboardInt");
                            MainViewModel viewModel = effectsFragment.getViewModel();
                            InterstitialAdLoader.InterstitialChecker.showInterstitial(effectsFragment.requireActivity(), effectsFragment, viewModel, dashboardInterstitial);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unlike kind 0, here g_2 and DelayedAction are posted after the navigation or
                    // ad request, not before it.
                    MainViewModel viewModel = effectsFragment.getViewModel();
                    try {
                        view.post(new androidx.fragment.app.g_2(3, view));
                        view.postDelayed(new app.task.DelayedAction(4, viewModel), 200L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
