package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0: compute() is its invoke(). */
public interface NoArgFunction<R> extends Function0<R> {
    R compute();

    @Override
    default R invoke() {
        return compute();
    }
}
