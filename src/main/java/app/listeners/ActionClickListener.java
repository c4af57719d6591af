/*
 * Handles a click in one of three ways, chosen by kind, and casts target to the matching type.
 * Kind 0 treats target as MainActivity and handles the effects button. Kind 1 treats it as
 * ChooseFileBottomSheet and deletes the selected file. Any other kind treats it as PremiumFragment
 * and selects plan 3. Each kind must be paired with the right target type, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.NavDestination;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.ChooseFileBottomSheet;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment;

import app.viewmodel.FileItem;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public ActionClickListener(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        MainActivity activity = (MainActivity) target;
        // splashFlag gates the click: it is cleared first, so further taps do nothing until the
        // flag is set true again.
        if (activity.getViewModel().splashFlag) {
            activity.getViewModel().splashFlag = false;
            MainViewModel viewModel = activity.getViewModel();
            try {
                v.post(new androidx.fragment.app.g_2(3, v));
                // g_2 is posted at once and a DelayedAction holding the view model runs 200 ms
                // later. A posting failure is only printed, and the navigation below still runs.
                v.postDelayed(new app.task.DelayedAction(4, viewModel), 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            NavDestination destination = activity.getNavController().getCurrentDestination();
            if (destination != null) {
                int id = destination.getId();
                // searchQuery records "effectsBtn" before either call. If the app is already on
                // the effects screen, onAdSkipped runs directly; otherwise showDashboardAd runs.
                activity.getViewModel().searchQuery = "effectsBtn";
                if (id == R.id.effectsFragment) {
                    activity.onAdSkipped();
                } else {
                    activity.showDashboardAd();
                }
            }
        }
        break;
      case 1:
        final ChooseFileBottomSheet sheet = (ChooseFileBottomSheet) target;
        ChooseFileBottomSheet.RenameButtonClick fileActionListener = sheet.listener;
        if (fileActionListener != null) {
          final FileItem selectedFile = sheet.selectedFile;
          // A null selectedFile throws NullPointerException here, before anything is deleted.
          Intrinsics.checkNotNull(selectedFile);
          fileActionListener.onDeleteFile(selectedFile.file);
          sheet.dismiss();
        } else {
          // A missing listener throws an uninitialized-property error named onClickInterface. The
          // throw null is never reached, because the call already throws.
          Intrinsics.throwUninitializedPropertyAccessException("onClickInterface");
          throw null;
        }
        break;
      default:
        PremiumFragment fragment = (PremiumFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Selecting plan 3 again is skipped, so updateSelection runs only when the plan changes.
        if (fragment.selectedPlan != 3) {
          fragment.selectedPlan = 3;
          fragment.updateSelection(3);
        }
        break;
    }
  }
}
