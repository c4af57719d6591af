package functions;

/** Kotlin's Function0: get() is its invoke(). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    R get();

    @Override
    default R invoke() {
        return get();
    }
}
