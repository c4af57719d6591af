package functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0: produce() is its invoke(). An implementation overrides
 * one of the two; the other hands on to it.
 */
public interface Producer<R> extends Function0<R> {
    default R produce() {
        return invoke();
    }

    @Override
    default R invoke() {
        return produce();
    }
}
