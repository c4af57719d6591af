package runtime;

/** Kotlin's lambda base class under the name the paywall's suppliers use; the same as runtime.LambdaBase. */
public abstract class Lambda<R> extends LambdaBase<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
