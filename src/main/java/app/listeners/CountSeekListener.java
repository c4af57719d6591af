/*
 * Keeps the camera fragment's speed count in step with a seek bar. While the fragment is attached,
 * each change shows the value in speedNumber and stores it through PrefHelper.setCount, with
 * values below 2 clamped to 1. Touch start and stop set or clear isSpeedSeekVisible and restart
 * the speed seek bar timer.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;

import app.databinding.CameraBinding;
import prefs.PrefHelper;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CountSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CameraFragment fragment;

    public CountSeekListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.fragment.isAdded()) {
            PrefHelper prefHelper;
            // Progress 0 or 1, or any lower value, both shows and stores 1, so the stored count is
            // never below 1; progress 5 shows and stores 5.
            if (progress >= 2) {
                CameraBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.speedNumber.setText(String.valueOf(progress));
                prefHelper = this.fragment.getPrefHelper();
            } else {
                CameraBinding binding2 = this.fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.speedNumber.setText("1");
                prefHelper = this.fragment.getPrefHelper();
                progress = 1;
            }
            // The same clamped value is stored as is shown, since progress is reassigned in the
            // else branch.
            prefHelper.setCount(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Log.d("mytaggg", "onStartTrackingTouch: ");
        this.fragment.isSpeedSeekVisible = true;
        this.fragment.startSpeedSeekBarTimer();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.isSpeedSeekVisible = false;
        this.fragment.startSpeedSeekBarTimer();
    }
}
