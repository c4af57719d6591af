/*
 * Makes the main activity's header, footer, footer divider, primary and secondary buttons, and
 * navigation view VISIBLE when a one-shot Resource event carries true. This undoes a GONE state on
 * the same six views. The event is read through getContentIfNotHandled, so a null or false payload
 * leaves the views as they are.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMainViewsAltObserver implements Observer {
    /**
     * Holds the binding that must be set before the first event is delivered.
     */
    public final MainActivity activity;

    public ShowMainViewsAltObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed LiveData must emit Resource; any other type throws ClassCastException.
        Resource resource = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Null means no unhandled content; the payload must otherwise be a Boolean.
        Boolean showViews = (Boolean) resource.getContentIfNotHandled();
        // Only true shows the views; false leaves hidden views hidden.
        if (showViews != null && showViews.booleanValue()) {
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            // An unset binding makes the Kotlin helper throw UninitializedPropertyAccessException,
            // and views made visible before that point stay visible.
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // VISIBLE restores both drawing and layout space, so surrounding content shifts back.
            activityMainBinding.headerView.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding2.footerView.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding3 = mainActivity.binding;
            if (activityMainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding3.footerDivider.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding4 = mainActivity.binding;
            if (activityMainBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding4.primaryButton.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding5 = mainActivity.binding;
            if (activityMainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding5.secondaryButton.setVisibility(View.VISIBLE);
            ActivityMainBinding activityMainBinding6 = mainActivity.binding;
            if (activityMainBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Last of the six views; after it the full chrome is back on screen.
            activityMainBinding6.navigationView.setVisibility(View.VISIBLE);
        }
    }
}
