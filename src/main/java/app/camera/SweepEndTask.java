package app.camera;

import android.view.View;

import app.databinding.CameraBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

/**
 * A posted task, by kind; kind 2 (the only one the app posts) ends a camera sweep: the save/cancel bar and the toolbar
 * show and the in-capture back button hides.
 */
public final class SweepEndTask implements Runnable {
    public final int kind;
    public final Object target;

    public SweepEndTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind is never checked; the target must always be a CameraFragment.
        CameraFragment fragment = (CameraFragment) target;
        // A sweep that ends after the fragment has left its activity changes no views.
        if (fragment.isAdded()) {
            CameraBinding binding = fragment.binding;
            binding.saveCancelLayout.setVisibility(View.VISIBLE);
            binding.customToolbar.setVisibility(View.VISIBLE);
            binding.backBtn.setVisibility(View.GONE);
        }
    }
}
