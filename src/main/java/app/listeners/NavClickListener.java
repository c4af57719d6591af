/*
 * Click handler for two screens, chosen by its action code. Code 0 treats the owner as the gallery
 * player and launches SaveImageCoroutine on the IO dispatcher in its lifecycle scope. Any other
 * code treats the owner as the settings screen. It then passes that screen's activity, the
 * fragment itself, its main view model and the stored dashboard interstitial id to
 * InterstitialAdLoader's showInterstitial.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SaveImageCoroutine;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment;

import app.ads.InterstitialAdLoader;
import app.viewmodel.MainViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import prefs.PrefHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    /**
     * 0 selects saving the image and every other value selects the interstitial, so the owner must
     * be the matching fragment type or the cast throws.
     */
    public final int action;
    public final Fragment owner;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Fragment owner = this.owner;
        switch (action) {
            case 0: {
                GalleryPlayerFragment galleryFragment = (GalleryPlayerFragment) owner;
                int position = GalleryPlayerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(galleryFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageCoroutine(galleryFragment, null));
                return;
            }
            default: {
                break;
            }
        }
        SettingsFragment settingsFragment = (SettingsFragment) owner;
        int mode = SettingsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        try {
            // Reading the lazy value here creates the pref helper on first use.
            Object value = settingsFragment.prefHelperLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
            String dashboardInt = ((PrefHelper) value).getDashboardInt();
            Intrinsics.checkNotNullExpressionValue(dashboardInt, "prefHelper.dashboardInt");
            MainViewModel viewModel = settingsFragment.getMainViewModel();
            InterstitialAdLoader.InterstitialChecker.showInterstitial(settingsFragment.requireActivity(), settingsFragment, viewModel, dashboardInt);
            return;
        }
        catch (Exception exception) {
            // Failures while reading prefs or showing the ad are printed, and the click does
            // nothing further.
            exception.printStackTrace();
        }
    }

    public NavClickListener(int action, Fragment owner) {
        this.action = action;
        this.owner = owner;
    }
}
