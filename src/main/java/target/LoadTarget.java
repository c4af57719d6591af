package target;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget: the ready bitmap reaches onResourceReady(Object), without the transition. */
public abstract class LoadTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        // The transition is dropped; subclasses still have to implement CustomTarget's
        // onLoadCleared.
        onResourceReady(resource);
    }
}
