/*
 * Hides the main activity's top and bottom chrome when a one-shot Resource event carries true: the
 * header, footer, footer divider, primary and secondary buttons, and the navigation view are set
 * to GONE. The event is read through getContentIfNotHandled, so null or false means no change.
 * Each step reads the activity binding afresh and stops with an exception if it has not been set.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HideMainViewsPlainObserver implements Observer {
    /**
     * Source of the binding whose views are hidden; the binding must be set before an event is
     * delivered.
     */
    public final MainActivity activity;

    public HideMainViewsPlainObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Cast to Resource; an event of any other type throws ClassCastException.
        Resource resource = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Null here means there was no unhandled content, and the callback then ends without
        // touching any view.
        Boolean hideViews = (Boolean) resource.getContentIfNotHandled();
        // Only a true payload hides the views; false and null both skip the whole block.
        if (hideViews != null && hideViews.booleanValue()) {
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            // An unset binding makes the Kotlin helper throw UninitializedPropertyAccessException;
            // throw null only satisfies the compiler and is not reached.
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE, unlike INVISIBLE, also frees the space the view took in the layout.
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
            // After this line all six views are gone; a later show event is needed to bring them
            // back.
            activityMainBinding6.navigationView.setVisibility(View.GONE);
        }
    }
}
