/*
 * Observes one-shot navigation events wrapped in Resource and turns them into a navigation from
 * the host fragment. Kind 0 moves an EffectsFragment to the camera screen. Any other kind moves a
 * SettingsFragment to the language screen and passes fromSplash as false. Each branch navigates
 * only when the event content is true, the fragment is added, and the nav controller's current
 * destination is still the host's own screen. Any exception along the way is printed and dropped,
 * so a failed navigation leaves the user where they were.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.EffectsFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;
import app.viewmodel.Resource;

public final class NavigateObserver implements Observer {
    public final int observerKind;
    public final Fragment host;

    public NavigateObserver(int observerKind, Fragment fragment) {
        this.observerKind = observerKind;
        this.host = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int observerKind = this.observerKind;
        Fragment fragment = this.host;
        // observerKind sets both the cast of host and the target screen, so an observer built with
        // a host of the other type fails its cast when the first value arrives.
        switch (observerKind) {
            case 0:
                EffectsFragment effectsFragment = (EffectsFragment) fragment;
                Resource resource = (Resource) value;
                // Both null content and false are ignored, so only an explicit true causes
                // navigation. Taken once, so coming back to Effects does not fire it again.
                Boolean openCamera = (Boolean) resource.getContentIfNotHandled();
                if (openCamera != null && openCamera.booleanValue()) {
                    try {
                        // A detached fragment has no nav controller to look up, so the event is
                        // dropped, and because it was already taken it will not be delivered
                        // again.
                        if (effectsFragment.isAdded()) {
                            NavDestination currentDestination = FragmentKt.findNavController(effectsFragment).getCurrentDestination();
                            boolean isCurrent = false;
                            // Matching the current destination stops a second event, or one that
                            // arrives after navigation has already left Effects, from calling an
                            // action that the new destination lacks, which NavController rejects
                            // with IllegalArgumentException.
                            if (currentDestination != null && currentDestination.getId() == R.id.effectsFragment) {
                                isCurrent = true;
                            }
                            if (isCurrent) {
                                FragmentKt.findNavController(effectsFragment).navigate(R.id.action_effectsFragment_to_cameraFragment, null);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                Resource resource2 = (Resource) value;
                // Taken once, so coming back to Settings does not fire the navigation again.
                Boolean openLanguage = (Boolean) resource2.getContentIfNotHandled();
                if (openLanguage != null && openLanguage.booleanValue()) {
                    try {
                        // This is the same guard as in the Effects branch: a detached fragment
                        // drops the event, which was already taken.
                        if (settingsFragment.isAdded()) {
                            NavDestination currentDestination2 = FragmentKt.findNavController(settingsFragment).getCurrentDestination();
                            boolean isCurrent2 = false;
                            // Navigating only from the settings destination stops a repeated event
                            // from firing the action once the language screen is already showing.
                            if (currentDestination2 != null && currentDestination2.getId() == R.id.settingsFragment) {
                                isCurrent2 = true;
                            }
                            if (isCurrent2) {
                                NavController navController = FragmentKt.findNavController(settingsFragment);
                                Bundle bundle = new Bundle();
                                // These are the arguments for the language destination, and this
                                // route always sends fromSplash as false.
                                bundle.putBoolean("fromSplash", false);
                                navController.navigate(R.id.action_settingsFragment_to_languageFragment, bundle);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
