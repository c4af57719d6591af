/*
 * Hides the main activity's chrome when an event carrying true arrives: header, footer, footer
 * divider, both buttons and the navigation view are set to GONE, in that order. The content is
 * read through getContentIfNotHandled, and a null or false result leaves the layout unchanged.
 * SwitchingObserver kind 0 makes the same six views VISIBLE again.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import app.databinding.ActivityMainBinding;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HideButtonsObserver implements Observer {
    public final MainActivity activity;
    public HideButtonsObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onChanged(Object value) {
        Resource event = (Resource) value;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The cast assumes the observed Resource holds a Boolean; any other content type throws
        // ClassCastException.
        Boolean hide = (Boolean) event.getContentIfNotHandled();
        if (hide != null && hide) {
            // The binding is read again before every view. A null at any step throws
            // UninitializedPropertyAccessException naming "binding", and views already hidden stay
            // hidden.
            ActivityMainBinding binding = mainActivity.binding;
            if (binding != null) {
                // GONE also removes the view from layout, so the remaining content can take its
                // space.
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
                                } else {
                                    // This call always throws, so the throw null after it is never
                                    // reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
