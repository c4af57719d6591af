package app.task;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred actions on target, chosen by kind.
public final class DelayedAction implements Runnable {
    /**
     * Kinds 2 and 3 pick a branch in run; any other value is treated as a MainViewModel target.
     */
    public final int kind;
    public final Object target;

    /**
     * The target must match the type that the branch for this kind casts to, or run throws
     * ClassCastException.
     */
    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
    switch (this.kind){
        // Kinds 0 and 1 (AppCompat's per-app locale sync, CameraX's capture-session de-init) run in the libraries
        // themselves; nothing in the app posts these kinds.
        case 2:
            GalleryFragment galleryFragment = (GalleryFragment) this.target;
            int requestCode = GalleryFragment.INITIAL_STATE;

            Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
            // A detached fragment gets no event.
            if (galleryFragment.isAdded()) {
                galleryFragment.getViewModel().galleryEvent.setValue(new Resource<>(Boolean.TRUE));
                return;
            }
            return;

        case 3:
            PremiumFragment premiumFragment = (PremiumFragment) this.target;

            PremiumFragment.PremiumCallback premiumCallback = premiumFragment.callback;
            // With no callback set this is a no-op.
            if (premiumCallback != null) {
                premiumCallback.dismiss();
                return;
            }
            return;
        default:
            MainViewModel mainViewModel = (MainViewModel) this.target;
                Intrinsics.checkNotNullParameter(mainViewModel, "$viewModel");
                mainViewModel.splashFlag = true;
                return;

    }


    }
}
