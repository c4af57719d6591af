package app.listeners;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment;

import app.viewmodel.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function that rebinds the camera when a Resource event carries content, and only once the
 * fragment has a camera provider.
 */
public final class FragmentRefreshFunction extends Lambda implements Function1 {
    public final CameraFragment fragment;

    public FragmentRefreshFunction(CameraFragment cameraFragment) {
        super(1);
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        // The content is cast to Boolean, so another type throws; only null skips the rebind, and
        // false triggers it like true.
        if (((Boolean) resource.getContentIfNotHandled()) != null) {
            CameraFragment fragment = this.fragment;
            // Without a camera provider the event is dropped rather than kept for later.
            if (fragment.cameraProvider != null) {
                fragment.bindCamera();
            }
        }
        return Unit.INSTANCE;
    }
}
