/*
 * Handles the brightness seek bar on the camera screen. On API 23 and above, while the fragment is
 * attached, each progress change sets the window's screenBrightness to progress divided by 15.
 * Touch start and stop set or clear the fragment's isBrightnessSeekVisible flag and restart its
 * brightness seek bar timer in both cases.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.databinding.CameraBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CameraFragment fragment;

    public BrightnessSeekListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Below API 23 brightness is left unchanged. Instead the left panel is hidden and the
        // group shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // isAdded guards requireActivity, which throws when the fragment is not attached; a
            // detached fragment leaves brightness unchanged.
            if (this.fragment.isAdded()) {
                WindowManager.LayoutParams layout = this.fragment.requireActivity().getWindow().getAttributes();
                Intrinsics.checkNotNullExpressionValue(layout, "requireActivity().window.attributes");
                // Float division keeps fractions: progress 6 gives 0.4, progress 15 gives 1.0 and
                // progress 0 gives 0.0.
                layout.screenBrightness = ((float) progress) / 15;
                // The attributes object is set back on the window, which is what makes the new
                // brightness take effect.
                this.fragment.requireActivity().getWindow().setAttributes(layout);
                return;
            }
            return;
        }
        // On older versions the same attachment check guards the binding, which checkNotNull
        // requires to be non-null.
        if (this.fragment.isAdded()) {
            CameraBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.seekBarContainer.setVisibility(View.GONE);
            CameraBinding binding2 = this.fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.animGroupView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.isBrightnessSeekVisible = true;
        this.fragment.startBrightnessSeekBarTimer();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.isBrightnessSeekVisible = false;
        this.fragment.startBrightnessSeekBarTimer();
    }
}
