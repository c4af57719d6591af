/*
 * Handles two MainActivity clicks, chosen by kind. Kind 0 is the trending button: under the
 * splashFlag gate it records "trendingBtn", then skips the ad if already on trending or shows the
 * dashboard ad otherwise. Any other kind closes the activity's dialog and keeps the soft keyboard
 * hidden.
 */
package app.listeners;

import android.view.View;
import android.view.WindowManager;

import androidx.navigation.NavDestination;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.viewmodel.MainViewModel;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ToolbarClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Clearing splashFlag first makes repeat taps no-ops until it is set true again.
                // g_2 runs at once and DelayedAction 200 ms later.
                if (this.activity.getViewModel().splashFlag) {
                    this.activity.getViewModel().splashFlag = false;
                    MainViewModel viewModel = activity.getViewModel();
                    try {
                        v.post(new androidx.fragment.app.g_2(3, v));
                        v.postDelayed(new app.task.DelayedAction(4, viewModel), 200L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    NavDestination destination = activity.getNavController().getCurrentDestination();
                    // With no current destination, neither searchQuery nor any ad call is touched.
                    if (destination != null) {
                        int id = destination.getId();
                        activity.getViewModel().searchQuery = "trendingBtn";
                        if (id == R.id.trendingFragment) {
                            activity.onAdSkipped();
                        } else {
                            activity.showDashboardAd();
                        }
                    }
                }
                break;
            default:
                androidx.appcompat.app.AlertDialog dialog = activity.dialog;
                // dialog may be null when none was shown, and dismissing is skipped then.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window regains
                // focus after the dialog closes.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                break;
        }
    }
}
