package runtime;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base class; hands on to kotlin.jvm.internal.Lambda. */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
