package app.camera;

import b0.l_2;

import java.util.concurrent.Executor;

import u.s_2;

public final class CameraControlState {

    public final Executor executor;

    public final s_2 camera;


    public boolean active = false;

    public boolean pending = false;

    public x0.b_2.a_2<Void> completer;


    public final Object lock = new Object();


    public t.a_2.a_3 optionsBuilder = new t.a_2.a_3();


    public final CaptureCompletedListener captureCallback = new CaptureCompletedListener(this);

    public CameraControlState(s_2 camera, g0.g_2 executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /** Returns the CaptureRequest options for current state. * */
    public final t.a_2 buildOptions() {
        synchronized (lock) {
            x0.b_2.a_2<Void> current = this.completer;
            if (current != null) {
                optionsBuilder.a.O(t.a_2.L, current.hashCode());
            }
            return optionsBuilder.c();
        }
    }

    public final void updateOptions(x0.b_2.a_2<Void> completer) {
        pending = true;
        x0.b_2.a_2<Void> newCompleter = this.completer;
        this.completer = completer;
        if (active) {
            s_2 cameraImpl = camera;

            u.g_2 it = new u.g_2(0, cameraImpl);

            cameraImpl.c.execute(it);
            pending = false;
        }
        if (newCompleter != null) {
            newCompleter.b(new l_2.a_2("Camera2CameraControl was updated with new options."));
        }
    }



}
