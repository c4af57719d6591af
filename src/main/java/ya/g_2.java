package ya;

import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy; the same as lazy.LazyValue. */
public class g_2<T> extends lazy.LazyValue<T> {
    public g_2(Function0<? extends T> initializer) {
        super(initializer);
    }
}
