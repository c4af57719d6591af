/*
 * Handles clicks for three screens, chosen by the kind code given at construction. Kind 0 treats
 * the target as the main activity: it posts a back-press marker to its view model's title data and
 * dismisses its cancel dialog. Kind 1 dismisses the gallery player's loading dialog. Any other
 * kind selects premium plan 2. The target is cast inside each branch, so a kind paired with the
 * wrong target type fails with ClassCastException on the first click.
 */
package app.listeners;

import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremFragment;

import app.viewmodel.MainViewModel;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDismissOrPremiumListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the main activity, 1 for the gallery player, any other
     * value for the premium fragment.
     */
    public final int kind;
    /**
     * Held as Object so one listener type can serve all three screens; its real type must match
     * kind.
     */
    public final Object target;

    public ClickDismissOrPremiumListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainViewModel viewModel = mainActivity.getViewModel();
                // postValue delivers the marker to observers on the main thread after this click
                // returns, so they see it after the dialog below has been closed.
                viewModel.titleLiveData.postValue("BACK_PRESSED");
                AlertDialog appDialog = mainActivity.cancelDialog;
                // A null dialog means none has been created yet, and the click then does nothing
                // more.
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            case 1:
                GalleryPlayerFragment galleryPlayerFragment = (GalleryPlayerFragment) target;
                int defaultPosition = GalleryPlayerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(galleryPlayerFragment, "this$0");
                AlertDialog appDialog2 = galleryPlayerFragment.loadingDialog;
                if (appDialog2 != null) {
                    appDialog2.dismiss();
                    return;
                }
                return;
            default:
                PremFragment premFragment = (PremFragment) target;
                int noPlanIndex = PremFragment.NO_PLAN_INDEX;
                Intrinsics.checkNotNullParameter(premFragment, "this$0");
                int selectedPlan = premFragment.selectedPlan;
                // Tapping the plan that is already selected is skipped, so selectPlan runs only on
                // a change: selectedPlan 1 becomes 2 and selectPlan(2) runs, while a current value
                // of 2 is left untouched.
                if (selectedPlan != 2) {
                    premFragment.selectedPlan = 2;
                    premFragment.selectPlan(2);
                }
                return;
        }
    }
}
