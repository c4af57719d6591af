/*
 * Turns a navigation event into a move between the main screens. The route depends on the request
 * string in the view model's searchQuery and on the current back-stack destination. Each named
 * request ("cameraback", "trendingBtn", "savedb", "dashboardcam", "effectsBtn") is cleared to an
 * empty string before navigating, so it is acted on once. Any other value falls to a default route
 * that leaves searchQuery as is. Because action ids belong to their source screen, each branch
 * switches on the current destination; an unlisted destination, or no back-stack entry, means no
 * navigation.
 */
package app.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.viewmodel.Resource;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationObserver implements Observer {
    public final MainActivity activity;

    public NavigationObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onChanged(Object value) {
        Resource event = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Only a Boolean true proceeds; null from getContentIfNotHandled or false ignores the
        // event.
        Boolean navigate = (Boolean) event.getContentIfNotHandled();
        if (navigate != null && navigate) {
            // Intrinsics.areEqual compares with equals and accepts null, so a null searchQuery
            // matches none of the named requests and reaches the default route.
            if (Intrinsics.areEqual(mainActivity.getViewModel().searchQuery, "cameraback")) {
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.getClass();
                viewModel.searchQuery = "";
                NavBackStackEntry entry = mainActivity.getNavController().getCurrentBackStackEntry();
                // With no current back-stack entry there is nothing to navigate from, so the
                // already-cleared request is dropped.
                if (entry == null) {} else {
                    int destinationId = entry.getDestination().getId();
                    // From the camera the request goes to trending; from any other destination it
                    // acts as a back press instead.
                    if (destinationId == R.id.cameraFragment) { mainActivity.getNavController().navigate(R.id.action_cameraFragment_to_trendingFragment, (Bundle) null);
                    } else {
                        mainActivity.onBackPressed();
                    }
                }
            }
            else if (Intrinsics.areEqual(mainActivity.getViewModel().searchQuery, "trendingBtn")) {
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.getClass();
                viewModel.searchQuery = "";
                NavBackStackEntry entry = mainActivity.getNavController().getCurrentBackStackEntry();
                if (entry == null) {} else {
                    // There is no trendingFragment case, so a trending request while already on
                    // trending clears the query and stays put.
                    switch (entry.getDestination().getId()) {
                        case R.id.effectsFragment:
                            mainActivity.getNavController().navigate(R.id.action_effectsFragment_to_trendingFragment, (Bundle) null);
                            break;
                        case R.id.galleryFragment:
                            mainActivity.getNavController().navigate(R.id.action_galleryFragment_to_trendingFragment, (Bundle) null);
                            break;
                        case R.id.premiumFragment:
                            mainActivity.getNavController().navigate(R.id.action_premiumFragment_to_trendingFragment, (Bundle) null);
                            break;
                        case R.id.settingsFragment:
                            mainActivity.getNavController().navigate(R.id.action_settingsFragment_to_trendingFragment, (Bundle) null);
                            break;
                    }
                }
            }
            else if (Intrinsics.areEqual(mainActivity.getViewModel().searchQuery, "savedb")) {
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.getClass();
                viewModel.searchQuery = "";
                NavBackStackEntry entry = mainActivity.getNavController().getCurrentBackStackEntry();
                if (entry == null) {} else {
                    // For example, "savedb" on trendingFragment runs the trending-to-gallery
                    // action. On galleryFragment itself no case matches, so the query is cleared
                    // and nothing moves.
                    switch (entry.getDestination().getId()) {
                        case R.id.effectsFragment:
                            mainActivity.getNavController().navigate(R.id.action_effectsFragment_to_galleryFragment, (Bundle) null);
                            break;
                        case R.id.premiumFragment:
                            mainActivity.getNavController().navigate(R.id.action_premiumFragment_to_galleryFragment, (Bundle) null);
                            break;
                        case R.id.settingsFragment:
                            mainActivity.getNavController().navigate(R.id.action_settingsFragment_to_galleryFragment, (Bundle) null);
                            break;
                        case R.id.trendingFragment:
                            mainActivity.getNavController().navigate(R.id.action_trendingFragment_to_galleryFragment, (Bundle) null);
                            break;
                    }
                }
            }
            else if (Intrinsics.areEqual(mainActivity.getViewModel().searchQuery, "dashboardcam")) {
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.getClass();
                viewModel.searchQuery = "";
                NavBackStackEntry entry = mainActivity.getNavController().getCurrentBackStackEntry();
                if (entry == null) {} else {
                    // The premium screen has no camera route here, so a camera request made there
                    // is cleared without navigating.
                    switch (entry.getDestination().getId()) {
                        case R.id.effectsFragment:
                            mainActivity.getNavController().navigate(R.id.action_effectsFragment_to_cameraFragment, (Bundle) null);
                            break;
                        case R.id.galleryFragment:
                            mainActivity.getNavController().navigate(R.id.action_galleryFragment_to_cameraFragment, (Bundle) null);
                            break;
                        case R.id.settingsFragment:
                            mainActivity.getNavController().navigate(R.id.action_settingsFragment_to_cameraFragment, (Bundle) null);
                            break;
                        case R.id.trendingFragment:
                            mainActivity.getNavController().navigate(R.id.action_trendingFragment_to_cameraFragment, (Bundle) null);
                            break;
                    }
                }
            }
            else if (Intrinsics.areEqual(mainActivity.getViewModel().searchQuery, "effectsBtn")) {
                MainViewModel viewModel = mainActivity.getViewModel();
                viewModel.getClass();
                viewModel.searchQuery = "";
                NavBackStackEntry entry = mainActivity.getNavController().getCurrentBackStackEntry();
                if (entry == null) {} else {
                    // There is no effectsFragment case, so requesting effects from effects only
                    // clears the query.
                    switch (entry.getDestination().getId()) {
                        case R.id.galleryFragment:
                            mainActivity.getNavController().navigate(R.id.action_galleryFragment_to_effectsFragment, (Bundle) null);
                            break;
                        case R.id.premiumFragment:
                            mainActivity.getNavController().navigate(R.id.action_premiumFragment_to_effectsFragment, (Bundle) null);
                            break;
                        case R.id.settingsFragment:
                            mainActivity.getNavController().navigate(R.id.action_settingsFragment_to_effectsFragment, (Bundle) null);
                            break;
                        case R.id.trendingFragment:
                            mainActivity.getNavController().navigate(R.id.action_trendingFragment_to_effectsFragment, (Bundle) null);
                            break;
                    }
                }
            }
            else {
                NavBackStackEntry entry = mainActivity.getNavController().getCurrentBackStackEntry();
                if (entry == null) {} else {
                    switch (entry.getDestination().getId()) {
                        case R.id.effectsFragment:
                            mainActivity.getNavController().navigate(R.id.action_effectsFragment_to_trendingFragment, (Bundle) null);
                            break;
                        case R.id.galleryFragment:
                            mainActivity.getNavController().navigate(R.id.action_galleryFragment_to_trendingFragment, (Bundle) null);
                            break;
                        // Both player screens are left by popping the back stack, which returns to
                        // whichever destination opened them, rather than through a fixed action.
                        case R.id.galleryPlayerFragment:
                        case R.id.playerFragment:
                            mainActivity.getNavController().popBackStack();
                            break;
                        case R.id.settingsFragment:
                            mainActivity.getNavController().navigate(R.id.action_settingsFragment_to_trendingFragment, (Bundle) null);
                            break;
                        // Any other destination, such as trending, camera or premium, is left
                        // where it is.
                        default:
                            return;
                    }
                }
            }
        }
    }
}
