package base;

import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy under the package the exit sheet imports it from; the same as lazy.LazyValue. */
public class LazyValue<T> extends lazy.LazyValue<T> {
    public LazyValue(Function0<? extends T> initializer) {
        super(initializer);
    }
}
