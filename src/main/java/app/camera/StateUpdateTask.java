package app.camera;

import b0.l_2;

import u.s_2;

public final class StateUpdateTask implements Runnable {

    public final CameraControlState state;

    public final boolean active;

    public StateUpdateTask(CameraControlState camera2ImplState, boolean isActive) {
        this.state = camera2ImplState;
        this.active = isActive;
    }

    @Override
    public final void run() {
        CameraControlState state = this.state;
        boolean hasUpdated = false;
        if (state.active != this.active) {
            state.active = this.active;
            hasUpdated = true;
        }

        if (hasUpdated) {
            if (this.active) {
                if (state.pending) {
                    s_2 cameraImpl = state.camera;

                    u.g_2 it = new u.g_2(0, cameraImpl);

                    cameraImpl.c.execute(it);
                    state.pending = false;
                }
                return;
            }
            x0.b_2.a_2<Void> completerFuture = state.completer;
            if (completerFuture != null) {
                completerFuture.b(new l_2.a_2("The camera control has became inactive."));
                state.completer = null;
            }

        }
    }
}
