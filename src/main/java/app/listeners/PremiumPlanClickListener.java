/*
 * Handles clicks for two cases chosen by kind: 0 dismisses the main activity's cancel dialog if
 * one exists, and any other value selects premium plan 1 in the premium fragment. Tapping the plan
 * that is already selected does nothing.
 */
package app.listeners;

import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremFragment;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPlanClickListener implements View.OnClickListener {
    /**
     * 0 selects the dialog branch; any other value selects the plan branch.
     */
    public final int kind;
    /**
     * Cast to MainActivity or PremFragment according to kind; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public PremiumPlanClickListener(int kind, Object target) {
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
                AlertDialog appDialog = mainActivity.cancelDialog;
                // A null dialog means none was created, so there is nothing to dismiss.
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            default:
                PremFragment premFragment = (PremFragment) target;
                int noPlanIndex = PremFragment.NO_PLAN_INDEX;
                Intrinsics.checkNotNullParameter(premFragment, "this$0");
                int selectedPlan = premFragment.selectedPlan;
                // For example, selectedPlan 2 becomes 1 and selectPlan(1) runs, while a current
                // value of 1 skips the update.
                if (selectedPlan != 1) {
                    premFragment.selectedPlan = 1;
                    premFragment.selectPlan(1);
                }
                return;
        }
    }
}
