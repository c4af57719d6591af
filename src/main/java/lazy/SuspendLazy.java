package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } as the decompiled code names it; each member hands on to the Lazy from LazyKt.lazy. */
public final class SuspendLazy<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public SuspendLazy(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
