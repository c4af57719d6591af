package model;

/** The one-shot event wrapper (app.viewmodel.Resource) as the decompiled observers name it: getValue() is its getContentIfNotHandled(). */
public interface Event<T> {
    T getContentIfNotHandled();

    default T getValue() {
        return getContentIfNotHandled();
    }
}
