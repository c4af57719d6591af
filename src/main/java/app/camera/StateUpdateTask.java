/*
 * Runnable that applies an active or inactive switch to a CameraControlState; nothing happens when
 * the state already holds that value.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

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
                // Options changed while inactive are pushed now, since updateOptions left pending
                // set instead of refreshing.
                if (state.pending) {
                    state.camera.updateSessionConfig();
                    state.pending = false;
                }
                return;
            }
            // Going inactive fails the pending future, because its options can no longer reach a
            // capture.
            CallbackToFutureAdapter.Completer<Void> completerFuture = state.completer;
            if (completerFuture != null) {
                completerFuture.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                state.completer = null;
            }

        }
    }
}
