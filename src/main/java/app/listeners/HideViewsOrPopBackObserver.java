/*
 * Observes one-shot Resource events and acts according to the kind given at construction. Kind 0
 * takes the target as the main activity and, on an unhandled true, hides its header, footer,
 * footer divider, both buttons and navigation view. Any other kind takes the target as a camera
 * fragment and, on an unhandled true, pops one entry off its navigation back stack. In both
 * branches a null payload or a false payload does nothing.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HideViewsOrPopBackObserver implements Observer {
    /**
     * 0 selects the view-hiding branch; any other value selects the camera back-navigation branch.
     */
    public final int kind;
    /**
     * Cast per branch to MainActivity or CameraFragment; a type that does not match kind throws
     * ClassCastException.
     */
    public final Object target;

    public HideViewsOrPopBackObserver(int kind, Object target) {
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
                // The LiveData must emit Resource; the cast is done inside each branch so that
                // each branch can read its own payload.
                Resource resource = (Resource) value;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Null means the event has no unhandled content, and nothing changes.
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
                    // The last of the six views; the branch returns so the camera branch is not
                    // reached.
                    activityMainBinding6.navigationView.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) target;
                Resource resource2 = (Resource) value;
                boolean recording = CameraFragment.isRecording;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Payload must be Boolean; only an unhandled true triggers navigation.
                Boolean popBack = (Boolean) resource2.getContentIfNotHandled();
                if (popBack != null && popBack.booleanValue()) {
                    // findNavController finds the controller from the fragment's host;
                    // popBackStack returns false and changes nothing when no entry can be popped,
                    // and that result is ignored.
                    NavHostFragment.findNavController(cameraFragment).popBackStack();
                    return;
                }
                return;
        }
    }
}
