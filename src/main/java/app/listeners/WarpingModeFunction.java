/*
 * Starts a warp capture when a Resource event with non-null content arrives. The warpingType
 * preference and the fragment's orientation together pick a type code. Single mode gives 2 for
 * horizontal and 1 for vertical, multiple mode gives 4 and 3, and any other preference or
 * orientation returns with nothing changed. It then hides the feature, ad, capture button,
 * animation, bottom bar, orientation and icon views. Last it starts either an immediate capture or
 * a countdown, chosen by the view model's selected filter.
 */
package app.listeners;

import android.view.View;
import app.viewmodel.Resource;
import app.databinding.CameraBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WarpingModeFunction extends Lambda implements Function1 {
    public final CameraFragment fragment;

    public WarpingModeFunction(CameraFragment cameraFragment) {
        super(1);
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws if the content is not a Boolean; false still counts as an event, only
        // null skips everything.
        Boolean isFirstTime = (Boolean) ((Resource) value).getContentIfNotHandled();
        if (isFirstTime != null) {
            boolean recording = CameraFragment.isRecording;
            CameraFragment fragment = this.fragment;
            int warpingType;
            // The preference is read with default "warping_single", so an unset preference behaves
            // as single mode.
            if (Intrinsics.areEqual(fragment.getPrefHelper().prefs.getString("warpingType", "warping_single"), "warping_single")) {
                if (Intrinsics.areEqual(fragment.orientation, "horizontal")) {
                    warpingType = 2;
                } else if (Intrinsics.areEqual(fragment.orientation, "vertical")) {
                    warpingType = 1;
                } else {
                    // An unknown orientation returns before any view is touched, so the screen
                    // stays as it was.
                    return Unit.INSTANCE;
                }
            } else if (Intrinsics.areEqual(fragment.getPrefHelper().prefs.getString("warpingType", "warping_single"), "warping_multiple")) {
                if (Intrinsics.areEqual(fragment.orientation, "horizontal")) {
                    warpingType = 4;
                } else if (Intrinsics.areEqual(fragment.orientation, "vertical")) {
                    warpingType = 3;
                } else {
                    return Unit.INSTANCE;
                }
            } else {
                return Unit.INSTANCE;
            }
            try {
                CameraBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // These views are hidden before the capture or countdown starts.
                binding.featuresLayout.setVisibility(View.GONE);
                // Static, so the cleared flag is seen by every CameraFragment instance.
                CameraFragment.isTimerRunning = false;
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.nativeAdConstLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.captureBtn.setVisibility(View.GONE);
                if (fragment.getPrefHelper().isPremium()) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.nativeAdConstLayout.setVisibility(View.GONE);
                }
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.animGroupView.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.customBottomAppBarLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.orientationLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.iconView.setVisibility(View.GONE);

                // Countdown length in milliseconds depends on the selected timer mode.
                switch (fragment.getViewModel().getSelectedFilter().getValue()) {
                    case "SIMPLE":
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // SIMPLE hides the timer container and captures at once, with no
                        // countdown.
                        binding.timerContainer.setVisibility(View.GONE);
                        fragment.startCapture(warpingType);
                        break;
                    case "FIVE":
                        // FIVE passes 6000 ms, TEEN 11000 ms and THREE 4000 ms to startCountdown,
                        // each with the same type code.
                        fragment.startCountdown(6000, warpingType);
                        break;
                    case "TEEN":
                        fragment.startCountdown(11000, warpingType);
                        break;
                    case "THREE":
                        fragment.startCountdown(4000, warpingType);
                        break;
                    // An unknown filter value leaves the views hidden and starts neither capture
                    // nor countdown.
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception, including a null binding from checkNotNull, is printed and
                // swallowed; views already hidden before the failure stay hidden.
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
