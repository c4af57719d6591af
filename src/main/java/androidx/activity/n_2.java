package androidx.activity;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;

import app.databinding.CameraBinding;
import app.databinding.FragmentGalleryPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class n_2 implements Runnable {
    public final Object t;
    public final int s;

    public n_2(int i2, Object obj) {
        this.s = i2;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.s;
        Object obj = this.t;
        // There is no case 0, so s == 0 takes the default branch and t must then be a
        // GalleryPlayerFragment.
        switch (i2) {
            case 2:
                MainActivity mainActivity = (MainActivity) obj;
                int i3 = MainActivity.DEFAULT_FLAG;
                mainActivity.runDelayedTask();
                return;
            case 3:
                CameraFragment cameraFragment = (CameraFragment) obj;
                boolean z = CameraFragment.isRecording;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // The binding is touched only while the view is available; checkNotNull still
                // throws if it is null anyway.
                if (cameraFragment.isViewAvailable()) {
                    CameraBinding cameraBinding = cameraFragment.binding;
                    Intrinsics.checkNotNull(cameraBinding);
                    cameraBinding.switchIcon.setImageBitmap(cameraFragment.resultBitmap);
                    return;
                }
                return;
            default:
                GalleryPlayerFragment galleryPlayerFragment = (GalleryPlayerFragment) obj;
                FragmentGalleryPlayerBinding fragmentGalleryPlayerBinding = galleryPlayerFragment.binding;
                Intrinsics.checkNotNull(fragmentGalleryPlayerBinding);
                // Shows the player (VISIBLE, 0) before hiding the progress bar (GONE, 8), so the
                // two views swap in one pass.
                fragmentGalleryPlayerBinding.playerContainer.setVisibility(0);
                FragmentGalleryPlayerBinding fragmentGalleryPlayerBinding2 = galleryPlayerFragment.binding;
                Intrinsics.checkNotNull(fragmentGalleryPlayerBinding2);
                fragmentGalleryPlayerBinding2.progressBar.setVisibility(8);
                return;
        }
    }
}
