/*
 * Serves two click actions chosen by clickKind and casts host to the type that action needs. Kind
 * 0 dismisses the AlertDialog held in a Ref.ObjectRef, and any other kind makes plan 3 the
 * selected plan on a PremFragment.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremFragment;
import kotlin.jvm.internal.Ref;

public final class DialogOrPremiumClickListener implements View.OnClickListener {
    public final int clickKind;
    public final Object host;

    public DialogOrPremiumClickListener(int clickKind, Object host) {
        this.clickKind = clickKind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickKind = this.clickKind;
        Object host = this.host;
        // The host must match the kind, because a mismatched pair fails its cast with
        // ClassCastException when clicked.
        switch (clickKind) {
            case 0:
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) host;
                AlertDialog appDialog = (AlertDialog) dialogHolder.element;
                // The holder may still be empty if no dialog was stored in it, and then the tap
                // does nothing.
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            default:
                PremFragment premFragment = (PremFragment) host;
                // Tapping the plan already chosen is skipped, so selectPlan runs only when the
                // choice changes to 3.
                if (premFragment.selectedPlan != 3) {
                    premFragment.selectedPlan = 3;
                    premFragment.selectPlan(3);
                    return;
                }
                return;
        }
    }
}
