/*
 * Makes the main activity's header, footer, footer divider, primary and secondary buttons, and
 * navigation view VISIBLE again when a one-shot Resource event carries true. The payload comes
 * from getContentIfNotHandled, so null or false leaves every view unchanged. Each view is set
 * through a fresh read of the activity binding, in a fixed order.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMainViewsObserver implements Observer {
    /**
     * The activity whose binding holds the six views; it must be set before an event is delivered.
     */
    public final MainActivity activity;

    public ShowMainViewsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed LiveData must emit Resource, or this cast throws ClassCastException.
        Resource resource = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The payload is cast to Boolean, so content of any other type fails here.
        Boolean showViews = (Boolean) resource.getContentIfNotHandled();
        // For example, an unhandled true shows all six views, while false or null leaves them as
        // they are.
        if (showViews != null && showViews.booleanValue()) {
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            // If the binding is still unset, Intrinsics.throwUninitializedPropertyAccessException is called and
            // then null is thrown, so the callback fails instead of skipping the remaining views.
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // VISIBLE brings back both drawing and the space the view takes in the layout.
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
            // The navigation view is made visible last, after both buttons.
            activityMainBinding6.navigationView.setVisibility(View.VISIBLE);
        }
    }
}
