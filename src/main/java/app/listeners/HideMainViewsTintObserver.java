/*
 * When a one-shot Resource event carries true, it recolours the main activity's title text with
 * the line colour resource and then hides the header, footer, footer divider, both buttons and
 * navigation view with GONE. The title is recoloured, not hidden, so it stays on screen in the new
 * colour. Null or false from getContentIfNotHandled leaves both colour and visibility as they are.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HideMainViewsTintObserver implements Observer {
    /**
     * The activity supplies both the binding and the Context used to resolve the colour resource.
     */
    public final MainActivity activity;

    public HideMainViewsTintObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed LiveData must emit Resource; any other type fails this cast.
        Resource resource = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Null means no unhandled content, and the callback then does nothing.
        Boolean hideViews = (Boolean) resource.getContentIfNotHandled();
        if (hideViews != null && hideViews.booleanValue()) {
            ActivityMainBinding activityMainBinding = mainActivity.binding;
            // Checked before the colour is resolved, so an unset binding throws
            // UninitializedPropertyAccessException before any view changes.
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // ContextCompat.getColor turns the resource id into an ARGB int, which works across
            // API levels.
            int color = ContextCompat.getColor(mainActivity, R.color.line_color);
            // The colour change is the first step, so it is already applied if a later binding
            // check throws.
            activityMainBinding.titleText.setTextColor(color);
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // From here on, each view is set to GONE, which also frees its layout space.
            activityMainBinding2.headerView.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding3 = mainActivity.binding;
            if (activityMainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding3.footerView.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding4 = mainActivity.binding;
            if (activityMainBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding4.footerDivider.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding5 = mainActivity.binding;
            if (activityMainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding5.primaryButton.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding6 = mainActivity.binding;
            if (activityMainBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding6.secondaryButton.setVisibility(View.GONE);
            ActivityMainBinding activityMainBinding7 = mainActivity.binding;
            if (activityMainBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The navigation view is the last of the six views hidden.
            activityMainBinding7.navigationView.setVisibility(View.GONE);
        }
    }
}
