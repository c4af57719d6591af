/*
 * Serves two clicks chosen by clickKind. Kind 0 hands the bottom sheet's selected file to its
 * listener for sharing and then closes the sheet. Any other kind makes plan 1 the selected plan on
 * a PremiumFragment.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.ChooseFileBottomSheet;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int clickKind;
    public final Fragment host;

    public FragmentClickListener(int clickKind, Fragment fragment) {
        this.clickKind = clickKind;
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickKind = this.clickKind;
        Fragment fragment = this.host;
        switch (clickKind) {
            case 0:
                ChooseFileBottomSheet chooseFileBottomSheet = (ChooseFileBottomSheet) fragment;
                // The callback runs before dismiss, so the listener gets the file while the sheet
                // is still showing, and selectedFile must already be set when the tap arrives.
                chooseFileBottomSheet.listener.onShareFile(chooseFileBottomSheet.selectedFile.file);
                chooseFileBottomSheet.dismiss();
                return;
            default:
                PremiumFragment premiumFragment = (PremiumFragment) fragment;
                // A tap on the plan already chosen changes nothing, so updateSelection runs only
                // when the choice moves to 1.
                if (premiumFragment.selectedPlan != 1) {
                    premiumFragment.selectedPlan = 1;
                    premiumFragment.updateSelection(1);
                    return;
                }
                return;
        }
    }
}
