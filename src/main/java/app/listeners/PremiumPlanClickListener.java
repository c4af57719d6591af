package app.listeners;

import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremFragment;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 dismisses the activity's cancel dialog; any other kind selects premium plan 1. The
 * target's type must match the kind.
 */
public final class PremiumPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PremiumPlanClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AlertDialog appDialog = mainActivity.cancelDialog;
                // A null dialog is ignored.
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            default:
                PremFragment premFragment = (PremFragment) obj;
                int i3 = PremFragment.NO_PLAN_INDEX;
                Intrinsics.checkNotNullParameter(premFragment, "this$0");
                int i4 = premFragment.selectedPlan;
                // Clicking the already-selected plan neither stores it again nor calls selectPlan.
                if (i4 != 1) {
                    premFragment.selectedPlan = 1;
                    premFragment.selectPlan(1);
                }
                return;
        }
    }
}
