package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy; hands on to kotlin.LazyKt.lazy. */
public class LazyValue<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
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
