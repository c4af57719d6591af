package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 as the decompiled code names it: produce() is its invoke(). */
public interface Producer<R> extends Function0<R> {
    R produce();

    @Override
    default R invoke() {
        return produce();
    }
}
