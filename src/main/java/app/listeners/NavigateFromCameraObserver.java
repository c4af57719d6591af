/*
 * Observes one-shot Resource events and acts according to the kind given at construction. Kind 0
 * hides the main activity's header, footer, footer divider, both buttons and navigation view on an
 * unhandled true. Any other kind takes the target as a camera fragment, reads the view model's
 * searchQuery and moves to the gallery or effects screen, but only while the camera is the current
 * navigation destination. The query is reset to an empty string before navigating, and
 * navigationPending is set to false after every unhandled true, whether or not navigation
 * happened.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import app.databinding.ActivityMainBinding;
import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateFromCameraObserver implements Observer {
    /**
     * 0 selects the view-hiding branch; any other value selects camera navigation.
     */
    public final int kind;
    /**
     * Cast to MainActivity or CameraFragment according to kind; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public NavigateFromCameraObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Resource resource = (Resource) value;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Null means no unhandled content, and nothing changes.
                Boolean hideViews = (Boolean) resource.getContentIfNotHandled();
                if (hideViews != null && hideViews.booleanValue()) {
                    ActivityMainBinding activityMainBinding = mainActivity.binding;
                    // An unset binding makes the Kotlin helper throw
                    // UninitializedPropertyAccessException; views hidden before that point stay
                    // hidden.
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding.headerView.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                    if (activityMainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding2.footerView.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding3 = mainActivity.binding;
                    if (activityMainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding3.footerDivider.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding4 = mainActivity.binding;
                    if (activityMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding4.primaryButton.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding5 = mainActivity.binding;
                    if (activityMainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding5.secondaryButton.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding6 = mainActivity.binding;
                    if (activityMainBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainBinding6.navigationView.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) target;
                Resource resource2 = (Resource) value;
                boolean recording = CameraFragment.isRecording;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                Boolean navigate = (Boolean) resource2.getContentIfNotHandled();
                // Null or false ends the callback without touching searchQuery or
                // navigationPending.
                if (navigate == null || !navigate.booleanValue()) {
                    return;
                }
                // Navigate only while the camera screen is still the current destination
                if (Intrinsics.areEqual(cameraFragment.getViewModel().searchQuery, "gallery")) {
                    NavDestination destination = NavHostFragment.findNavController(cameraFragment).getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.cameraFragment) {
                        MainViewModel viewModel = cameraFragment.getViewModel();
                        viewModel.getClass();
                        // Clearing the query before navigating means a repeated event leaves the
                        // camera screen at most once for the same request; for example "gallery"
                        // becomes an empty string and then the gallery action runs.
                        viewModel.searchQuery = "";
                        NavHostFragment.findNavController(cameraFragment).navigate(R.id.action_cameraFragment_to_galleryFragment, null);
                    }
                } else if (Intrinsics.areEqual(cameraFragment.getViewModel().searchQuery, "effects")) {
                    NavDestination destination2 = NavHostFragment.findNavController(cameraFragment).getCurrentDestination();
                    // If the camera is no longer the current destination, the query stays
                    // "effects" and only navigationPending is reset below.
                    if (destination2 != null && destination2.getId() == R.id.cameraFragment) {
                        MainViewModel viewModel2 = cameraFragment.getViewModel();
                        viewModel2.getClass();
                        viewModel2.searchQuery = "";
                        NavHostFragment.findNavController(cameraFragment).navigate(R.id.action_cameraFragment_to_effectsFragment, null);
                    }
                }
                // Runs for any unhandled true, including an unknown query: for example a query of
                // "settings" navigates nowhere but still sets pending to false. setValue needs the
                // main thread, where LiveData observers run.
                cameraFragment.getViewModel().navigationPending.setValue(Boolean.FALSE);
                return;
        }
    }
}
