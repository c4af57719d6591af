/*
 * Hides the same six main-activity views as HideButtonsObserver, with identical steps, when an
 * observed event yields true. The views are the header, footer, footer divider, primary and
 * secondary buttons and the navigation view. The Boolean comes from getContentIfNotHandled, and
 * null or false does nothing. Visibility is set to GONE, so the hidden views give up their layout
 * space; SwitchingObserver kind 0 sets them back to VISIBLE.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HideToolbarObserver implements Observer {
    public final MainActivity activity;

    public HideToolbarObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onChanged(Object value) {
        Resource event = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Casting to Boolean requires the event to carry a Boolean; other content types throw
        // ClassCastException here.
        Boolean hide = (Boolean) event.getContentIfNotHandled();
        if (hide != null && hide) {
            // Each step re-reads mainActivity.binding and continues only if it is non-null. Views
            // are therefore hidden strictly in order, and a missing binding stops at the first
            // view it reaches.
            ActivityMainBinding binding = mainActivity.binding;
            if (binding != null) {
                binding.headerView.setVisibility(View.GONE);
                ActivityMainBinding binding1 = mainActivity.binding;
                if (binding1 != null) {
                    binding1.footerView.setVisibility(View.GONE);
                    ActivityMainBinding binding2 = mainActivity.binding;
                    if (binding2 != null) {
                        binding2.footerDivider.setVisibility(View.GONE);
                        ActivityMainBinding binding3 = mainActivity.binding;
                        if (binding3 != null) {
                            binding3.primaryButton.setVisibility(View.GONE);
                            ActivityMainBinding binding4 = mainActivity.binding;
                            if (binding4 != null) {
                                binding4.secondaryButton.setVisibility(View.GONE);
                                ActivityMainBinding binding5 = mainActivity.binding;
                                if (binding5 != null) {
                                    binding5.navigationView.setVisibility(View.GONE);
                                }
                                else {
                                    // Throws UninitializedPropertyAccessException for "binding".
                                    // Because this call always throws, control never reaches the
                                    // throw null that follows.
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
                // Reached when binding is null on the first read, before any view has changed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
