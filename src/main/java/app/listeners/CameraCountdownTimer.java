/*
 * Runs the camera's countdown before a capture. It ticks once a second and shows the whole seconds
 * left in the fragment's timer text. When time runs out it hides the timer and starts the capture
 * toward the stored destination id. Both callbacks first check that the fragment is still added,
 * so a countdown that outlives its fragment changes nothing, not even the static running flag on
 * CameraFragment.
 */
package app.listeners;

import android.os.CountDownTimer;

import android.view.View;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;
import app.databinding.CameraBinding;

import java.util.concurrent.TimeUnit;

public final class CameraCountdownTimer extends CountDownTimer {
    public final CameraFragment cameraFragment;
    public final int destinationId;

    public CameraCountdownTimer(CameraFragment cameraFragment, int destinationId, long millisInFuture) {
        // The second argument is the tick interval, so onTick fires about every 1000 ms until
        // millisInFuture has passed.
        super(millisInFuture, 1000L);
        this.cameraFragment = cameraFragment;
        this.destinationId = destinationId;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CameraFragment cameraFragment = this.cameraFragment;
        if (cameraFragment.isAdded()) {
            // The flag is cleared before startCapture, so it already reads false when the capture
            // begins.
            CameraFragment.isTimerRunning = false;
            cameraFragment.binding.timerText.setText("");
            cameraFragment.binding.timerContainer.setVisibility(View.GONE);
            cameraFragment.startCapture(this.destinationId);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        CameraFragment cameraFragment = this.cameraFragment;
        if (cameraFragment.isAdded()) {
            CameraFragment.isTimerRunning = true;
            // toSeconds truncates, so 2999 ms left shows "2" and anything under 1000 ms gives "0".
            String secondsText = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            // Under a second left, the ready string takes the place of a "0" digit.
            if (!"0".equals(secondsText)) {
                cameraFragment.binding.timerText.setText(secondsText);
                return;
            }
            CameraBinding cameraBinding2 = cameraFragment.binding;
            String ready = cameraFragment.getString(R.string.ready);
            cameraBinding2.timerText.setText(ready);
        }
    }
}
