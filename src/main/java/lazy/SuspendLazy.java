package lazy;

import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy under the name the effects screen uses; the same as lazy.LazyValue. */
public class SuspendLazy<T> extends LazyValue<T> {
    public SuspendLazy(Function0<? extends T> initializer) {
        super(initializer);
    }
}
