/*
 * Handles clicks for four unrelated screens through one listener. The kind set at construction
 * picks a branch, and the target is cast to the type that branch expects. Kind 0 runs a one-shot
 * main-activity action that sets a navigation request and shows an ad. Kind 1 shares the bottom
 * sheet's selected file as an image, then closes the sheet. Kind 2 moves from the player to the
 * camera, and any other kind selects plan 2 on the premium screen.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.g_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.logging.AnalyticsLogger;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.ChooseFileBottomSheet;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.PlayerFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment;

import java.io.File;

import app.viewmodel.FileItem;
import app.viewmodel.MainViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.task.DelayedAction;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Must match kind: MainActivity for 0, ChooseFileBottomSheet for 1, PlayerFragment for 2 and
     * PremiumFragment for anything else. A mismatch makes the cast in onClick throw
     * ClassCastException at click time.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        boolean onPlayer = true;
        switch (currentKind) {
            case 0:
                MainActivity activity = (MainActivity) currentTarget;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // splashFlag works as a one-shot gate. It is cleared before anything else, so
                // later clicks do nothing until other code sets it again.
                if (activity.getViewModel().splashFlag) {
                    activity.getViewModel().splashFlag = false;
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    MainViewModel viewModel = activity.getViewModel();
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    // The posted runnable runs on the view's next message-loop turn, and the
                    // DelayedAction runs about 200 ms later. A failure while posting is printed
                    // and ignored, so the query and ad below still go ahead.
                    try {
                        view.post(new g_2(3, view));
                        view.postDelayed(new DelayedAction(4, viewModel), 200L);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainViewModel activityViewModel = activity.getViewModel();
                    activityViewModel.getClass();
                    // NavigationObserver matches this value, clears it and routes to the camera
                    // from the effects, gallery, settings or trending screen.
                    activityViewModel.searchQuery = "dashboardcam";
                    activity.showDashboardAd();
                }
                break;
            case 1:
                ChooseFileBottomSheet chooseFileBS = (ChooseFileBottomSheet) currentTarget;
                int sheetFlag = ChooseFileBottomSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chooseFileBS, "this$0");
                Context context = chooseFileBS.requireContext();
                FileItem item = chooseFileBS.selectedFile;
                // Throws if no file is selected, so the sheet must set selectedFile before this
                // button can be used.
                Intrinsics.checkNotNull(item);
                File filePath = item.file;
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                try {
                    // The authority is the app's package name plus ".provider". The grant-read
                    // flag below lets the receiving app open this content URI.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", filePath);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    PackageManager packageManager = context.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
                    // Starts the share only when some activity can handle it. With none, nothing
                    // is shown and the sheet still closes.
                    if (intent.resolveActivity(packageManager) != null) {
                        context.startActivity(intent);
                    }
                }
                catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                chooseFileBS.dismiss();
                break;
            case 2:
                PlayerFragment playerFragment = (PlayerFragment) currentTarget;
                int position = PlayerFragment.startPosition;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Skips the click when the fragment is detached, since requireActivity and
                // findNavController need it attached.
                if (playerFragment.isAdded()) {
                    AnalyticsLogger.logEvent(playerFragment.requireActivity(), "btn_try_click");
                    NavBackStackEntry entry = NavHostFragment.findNavController(playerFragment).getCurrentBackStackEntry();
                    // The action id starts at playerFragment, so navigating it from another
                    // destination would throw. The check also ignores a second quick tap once the
                    // camera is already showing.
                    if (!(entry != null && entry.getDestination().getId() == R.id.playerFragment)) {
                        onPlayer = false;
                    }
                    if (onPlayer) {
                        NavHostFragment.findNavController(playerFragment).navigate(R.id.action_playerFragment_to_cameraFragment, (Bundle) null);
                    }
                }
                break;
            default:
                PremiumFragment premiumFrag = (PremiumFragment) currentTarget;
                boolean premiumFlag = PremiumFragment.isViewActive;
                Intrinsics.checkNotNullParameter(premiumFrag, "this$0");
                // Choosing plan 2 again does nothing, so updateSelection runs only on a change.
                if (premiumFrag.selectedPlan != 2) {
                    premiumFrag.selectedPlan = 2;
                    premiumFrag.updateSelection(2);
                }
                break;
        }
    }

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
