package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import databinding.MainBinding;
import app.viewmodel.Resource;
import runtime.KotlinIntrinsics;

/**
 * Observer with the same body as HideButtonsObserver: it hides the same six views when its Event
 * holds true.
 */
public final class HideToolbarObserver implements Observer {
    public final MainActivity activity;

    public HideToolbarObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onChanged(Object value) {
        Resource event = (Resource) value;
        int i = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        KotlinIntrinsics.checkParam(mainActivity, "this$0");
        Boolean hide = (Boolean) event.getContentIfNotHandled();
        if (hide != null && hide) {
            // Each read of the binding is checked separately, and a missing binding throws through
            // lateInit at the first read.
            MainBinding binding = mainActivity.binding;
            if (binding != null) {
                // The view list must match SwitchingObserver kind 0, which shows these views
                // again.
                binding.viewB.setVisibility(View.GONE);
                MainBinding binding1 = mainActivity.binding;
                if (binding1 != null) {
                    binding1.viewH.setVisibility(View.GONE);
                    MainBinding binding2 = mainActivity.binding;
                    if (binding2 != null) {
                        binding2.viewI.setVisibility(View.GONE);
                        MainBinding binding3 = mainActivity.binding;
                        if (binding3 != null) {
                            binding3.viewD.setVisibility(View.GONE);
                            MainBinding binding4 = mainActivity.binding;
                            if (binding4 != null) {
                                binding4.viewC.setVisibility(View.GONE);
                                MainBinding binding5 = mainActivity.binding;
                                if (binding5 != null) {
                                    binding5.viewN.setVisibility(View.GONE);
                                }
                                else {
                                    KotlinIntrinsics.lateInit("binding");
                                    throw null;
                                }
                            }
                            else {
                                KotlinIntrinsics.lateInit("binding");
                                throw null;
                            }
                        }
                        else {
                            KotlinIntrinsics.lateInit("binding");
                            throw null;
                        }
                    }
                    else {
                        KotlinIntrinsics.lateInit("binding");
                        throw null;
                    }
                }
                else {
                    KotlinIntrinsics.lateInit("binding");
                    throw null;
                }
            }
            else {
                KotlinIntrinsics.lateInit("binding");
                throw null;
            }
        }
    }
}
