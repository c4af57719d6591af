package supply;

/** Hands out one int value on demand; app.util.ArrayUtils provides a measurement flag's value through it. */
public interface ValueProvider {
    /**
     * A primitive int, so a provider cannot signal "no value" with null.
     */
    int provide();
}
