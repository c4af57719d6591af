package app.listeners;

import android.view.View;

import androidx.lifecycle.c0_2;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.LanguageFragment;

import databinding.MainBinding;
import extensions.AndroidExtensionsKt;
import model.Event;
import runtime.KotlinIntrinsics;

/**
 * One observer class for two owners. For kind 0 the owner must be a MainActivity, and any other
 * kind needs a LanguageFragment. A mismatch fails with ClassCastException.
 */
public final class SwitchingObserver implements c0_2 {
    public final int kind;
    public final Object owner;
    @Override
    public final void b(Object value) {
        int currentKind = this.kind;
        Object target = this.owner;
        switch (currentKind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Event event = (Event) value;
                int i = MainActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParam(mainActivity, "this$0");
                Boolean show = (Boolean) event.getValue();
                if (show != null && show) {
                    // The binding is read again before each view because each read has its own
                    // lateinit check. A null binding throws through lateInit.
                    MainBinding binding = mainActivity.binding;
                    if (binding != null) {
                        // Kind 0 shows the same six views that HideButtonsObserver and
                        // HideToolbarObserver hide.
                        binding.viewB.setVisibility(View.VISIBLE);
                        MainBinding binding1 = mainActivity.binding;
                        if (binding1 != null) {
                            binding1.viewH.setVisibility(View.VISIBLE);
                            MainBinding binding2 = mainActivity.binding;
                            if (binding2 != null) {
                                binding2.viewI.setVisibility(View.VISIBLE);
                                MainBinding binding3 = mainActivity.binding;
                                if (binding3 != null) {
                                    binding3.viewD.setVisibility(View.VISIBLE);
                                    MainBinding binding4 = mainActivity.binding;
                                    if (binding4 != null) {
                                        binding4.viewC.setVisibility(View.VISIBLE);
                                        MainBinding binding5 = mainActivity.binding;
                                        if (binding5 != null) {
                                            binding5.viewN.setVisibility(View.VISIBLE);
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
                break;
            default:
                LanguageFragment fragment = (LanguageFragment) target;
                Event languageEvent = (Event) value;
                int index = LanguageFragment.initialIndex;
                KotlinIntrinsics.checkParam(fragment, "this$0");
                Boolean close = (Boolean) languageEvent.getValue();
                // The fragment navigates back only when it was not opened from the splash.
                if (close != null && close && !((LanguageFragmentArgs)fragment.adStateLazy.getValue()).fromSplash) {
                    AndroidExtensionsKt.findNavController(fragment).navigateUp();
                }
                break;
        }
    }

    public SwitchingObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
