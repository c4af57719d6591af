package runtime;

/** Kotlin's Ref.ObjectRef: the box a lambda and its caller share (value = element). */
public final class DialogHolder<T> {
    public T value;
}
