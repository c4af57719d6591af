/*
 * Reacts to one-shot Resource events on a LiveData: when an unhandled event carries true, it hides
 * the main activity's header, footer, footer divider, both buttons and navigation view. GONE also
 * removes their layout space, so the remaining content can take the full screen. A null from
 * getContentIfNotHandled, or a false payload, leaves every view as it is.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HideMainViewsObserver implements Observer {
    /**
     * Its binding is read at each step, so the activity must have set it before the first event
     * arrives.
     */
    public final MainActivity activity;

    public HideMainViewsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed LiveData must emit Resource objects; any other value fails this cast with
        // ClassCastException.
        Resource resource = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The payload must be a Boolean; for example an unhandled true hides all six views, while
        // a false changes nothing.
        Boolean hideViews = (Boolean) resource.getContentIfNotHandled();
        if (hideViews != null && hideViews.booleanValue()) {
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            // The binding is read again before each view; if it is unset, the Kotlin helper throws
            // UninitializedPropertyAccessException, and views hidden before that point stay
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
            // The navigation view is hidden last; the order matters only when the binding check
            // fails part way.
            activityMainBinding6.navigationView.setVisibility(View.GONE);
        }
    }
}
