/*
 * Handles clicks for three screens, chosen by kind: 0 dismisses the main activity's cancel dialog,
 * 1 handles a press on the language screen, and any other value handles a press on the splash
 * screen. Both screen branches share a one-shot guard, the view model's splashFlag, which is
 * cleared before any other step, so another tap is ignored while the flag stays false. After
 * clearing it they post a runnable for the clicked view and schedule a DelayedAction on the view
 * model, then move on through showAdOrProceed or showSplashInterstitial.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.g_2;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.LanguageFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import app.viewmodel.MainViewModel;
import app.task.DelayedAction;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClickSwitchListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 for the main activity, 1 for the language fragment, anything else for
     * the splash fragment.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that kind implies; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ClickSwitchListener(int kind, Object target) {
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
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            case 1:
                LanguageFragment languageFragment = (LanguageFragment) target;
                int initialIndex = LanguageFragment.initialIndex;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                // The flag blocks repeated clicks until the delayed action runs
                if (languageFragment.getViewModel().splashFlag) {
                    languageFragment.getViewModel().splashFlag = false;
                    // Throws if the clicked view is null, because both posts below are made on it.
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    MainViewModel viewModel = languageFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    try {
                        // Both runnables are queued on the view's message queue, so they run on
                        // the main thread after this click handler has finished.
                        view.post(new g_2(3, view));
                        // The DelayedAction runs 200 ms later; exceptions from posting are only
                        // printed.
                        view.postDelayed(new DelayedAction(4, viewModel), 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // loadCount is set to 2 before showAdOrProceed is called, so that call already
                    // sees the new value.
                    languageFragment.getViewModel().loadCount = 2;
                    languageFragment.showAdOrProceed();
                    return;
                }
                return;
            default:
                SplashFragment splashFragment = (SplashFragment) target;
                boolean splashActive = SplashFragment.isSplashVisible;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                // The outer try catches an Exception from the view model lookup or from
                // showSplashInterstitial and prints it, so the click returns instead of throwing.
                try {
                    if (splashFragment.getSplashViewModel().splashFlag) {
                        splashFragment.getSplashViewModel().splashFlag = false;
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        MainViewModel splashViewModel = splashFragment.getSplashViewModel();
                        Intrinsics.checkNotNullParameter(splashViewModel, "viewModel");
                        try {
                            // Same posting pattern as the language branch: the view runnable
                            // first, then the DelayedAction 200 ms later, with failures only
                            // printed.
                            view.post(new g_2(3, view));
                            view.postDelayed(new DelayedAction(4, splashViewModel), 200);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // Unlike the language branch, loadCount is left unchanged before the
                        // interstitial is shown.
                        splashFragment.showSplashInterstitial();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
