/*
 * Observes events for one of two owners, picked by kind at construction. Kind 0 treats the owner
 * as MainActivity and, on a true event, makes visible again the six views that HideButtonsObserver
 * and HideToolbarObserver set to GONE. Any other kind treats the owner as LanguageFragment and, on
 * a true event, navigates up from it. Both branches read the event through getContentIfNotHandled
 * and ignore null or false. The owner must match kind, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.LanguageFragment;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingObserver implements Observer {
    /**
     * 0 selects the MainActivity branch; every other value selects the LanguageFragment branch.
     */
    public final int kind;
    /**
     * Cast to MainActivity or LanguageFragment depending on kind; it is kept as Object so one
     * class can serve both.
     */
    public final Object owner;
    @Override
    public final void onChanged(Object value) {
        int currentKind = this.kind;
        Object target = this.owner;
        switch (currentKind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Resource event = (Resource) value;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Content must be a Boolean; null or false leaves every view as it is.
                Boolean show = (Boolean) event.getContentIfNotHandled();
                if (show != null && show) {
                    ActivityMainBinding binding = mainActivity.binding;
                    // binding is re-read and null-checked before each view, so views are shown in
                    // order: header, footer, divider, primary button, secondary button, navigation
                    // view. A null binding throws UninitializedPropertyAccessException at the step
                    // where it is found.
                    if (binding != null) {
                        binding.headerView.setVisibility(View.VISIBLE);
                        ActivityMainBinding binding1 = mainActivity.binding;
                        if (binding1 != null) {
                            binding1.footerView.setVisibility(View.VISIBLE);
                            ActivityMainBinding binding2 = mainActivity.binding;
                            if (binding2 != null) {
                                binding2.footerDivider.setVisibility(View.VISIBLE);
                                ActivityMainBinding binding3 = mainActivity.binding;
                                if (binding3 != null) {
                                    binding3.primaryButton.setVisibility(View.VISIBLE);
                                    ActivityMainBinding binding4 = mainActivity.binding;
                                    if (binding4 != null) {
                                        binding4.secondaryButton.setVisibility(View.VISIBLE);
                                        ActivityMainBinding binding5 = mainActivity.binding;
                                        if (binding5 != null) {
                                            binding5.navigationView.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            // This call always throws, so the throw null after it
                                            // never runs.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else {
                        // Reached when binding is null on the first read, before any view has been
                        // made visible.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            default:
                LanguageFragment fragment = (LanguageFragment) target;
                Resource languageEvent = (Resource) value;
                int index = LanguageFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean close = (Boolean) languageEvent.getContentIfNotHandled();
                // The fragment navigates back only when it was not opened from the splash.
                if (close != null && close && !((LanguageFragmentArgs)fragment.adStateLazy.getValue()).fromSplash) {
                    // navigateUp leaves the language screen through the NavController, as the Up
                    // button would.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
        }
    }

    public SwitchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
