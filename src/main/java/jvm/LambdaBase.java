package jvm;

import java.io.Serializable;

/**
 * Kotlin's lambda base class (kotlin.jvm.internal.Lambda) as the paywall's suppliers name it: it holds the arity.
 * It does not extend Lambda, because those suppliers implement a parameterized Function0 while extending it raw.
 */
public abstract class LambdaBase implements Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
