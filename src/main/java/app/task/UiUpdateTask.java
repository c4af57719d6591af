/*
 * Runnable whose kind picks both the target's type and the UI step: kind 2 runs a MainActivity's
 * delayed task, kind 3 puts a CameraFragment's result bitmap into its binding's image view, and
 * any other kind swaps a GalleryPlayerFragment's progress bar for its player container. A target
 * whose type does not match its kind fails with a ClassCastException when run.
 */
package app.task;

import android.view.View;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;

import app.databinding.CameraBinding;
import app.databinding.FragmentGalleryPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // There is no case 0, so kind == 0 takes the default branch and target must then be a
        // GalleryPlayerFragment.
        switch (kind) {
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                mainActivity.runDelayedTask();
                return;
            case 3:
                CameraFragment cameraFragment = (CameraFragment) target;
                boolean recording = CameraFragment.isRecording;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Skips the update unless the fragment is attached. Even when it is attached, the
                // binding must be non-null, or checkNotNull throws.
                if (cameraFragment.isAdded()) {
                    CameraBinding cameraBinding = cameraFragment.binding;
                    Intrinsics.checkNotNull(cameraBinding);
                    cameraBinding.peekIdResultImageview.setImageBitmap(cameraFragment.resultBitmap);
                    return;
                }
                return;
            default:
                GalleryPlayerFragment galleryPlayerFragment = (GalleryPlayerFragment) target;
                FragmentGalleryPlayerBinding fragmentGalleryPlayerBinding = galleryPlayerFragment.binding;
                // Throws a NullPointerException if the binding is null, so this branch must run
                // while the fragment's binding is set.
                Intrinsics.checkNotNull(fragmentGalleryPlayerBinding);
                // Shows the player before hiding the progress bar, so the
                // two views swap in one pass.
                fragmentGalleryPlayerBinding.playerContainer.setVisibility(View.VISIBLE);
                FragmentGalleryPlayerBinding fragmentGalleryPlayerBinding2 = galleryPlayerFragment.binding;
                Intrinsics.checkNotNull(fragmentGalleryPlayerBinding2);
                fragmentGalleryPlayerBinding2.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
