package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import e0.c2_2;

import u.s_2;

public final class CaptureCompletedListener implements s_2.c_2 {
    public final CameraControlState control;

    public CaptureCompletedListener(CameraControlState impl) {
        this.control = impl;
    }

    @Override
    public final boolean a(TotalCaptureResult result) {
        CameraControlState control = this.control;
        x0.b_2.a_2<Void> completer = null;
        if (control.completer != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof c2_2) {
                c2_2 camera2CameraControlTag = (c2_2) tag;
                Integer isCurrentTag;
                if ((isCurrentTag = (Integer) camera2CameraControlTag.a("Camera2CameraControl")) != null) {
                    if (isCurrentTag.equals(control.completer.hashCode())) {

                        completer = control.completer;
                        control.completer = null;

                    }
                }
            }
        }

        if (completer != null) {
            completer.a(null);
        }
        return false;
    }
}
