package flags;

/** Hands out one value on demand; androidx.activity.b0_2 supplies a measurement flag's value through it. */
public interface ValueSupplier {
    /**
     * Called on each request; nothing here keeps the value it returns.
     */
    Object get();
}
