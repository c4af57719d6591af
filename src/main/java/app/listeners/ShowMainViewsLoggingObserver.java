/*
 * Shows the main activity's header, footer, footer divider, both buttons and navigation view
 * whenever a one-shot Resource event holds unhandled content. It writes a debug log line before it
 * changes any view. Unlike the other show observers, it does not compare the payload against true,
 * so only a null from getContentIfNotHandled skips the update.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ShowMainViewsLoggingObserver implements Observer {
    /**
     * Provides the binding; it must be set before any non-null event arrives.
     */
    public final MainActivity activity;

    public ShowMainViewsLoggingObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed LiveData must emit Resource, or this cast throws ClassCastException.
        Resource resource = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The payload must be a Boolean; a value of another type fails this cast.
        Boolean showViews = (Boolean) resource.getContentIfNotHandled();
        // Any unhandled value shows the views, true or false
        if (showViews != null) {
            showViews.booleanValue();
            // Logged at debug level with a fixed tag and message each time the views are shown.
            Log.d("ksdflkdfgsdf", "onCreate: ");
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            // An unset binding makes the Kotlin helper throw UninitializedPropertyAccessException
            // after the log line has already been written.
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // VISIBLE restores layout space as well as drawing.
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
            // The navigation view is shown last.
            activityMainBinding6.navigationView.setVisibility(View.VISIBLE);
        }
    }
}
