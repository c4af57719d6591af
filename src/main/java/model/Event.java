package model;

/** The one-shot event wrapper (app.viewmodel.Resource) as the observers read it: getValue() is its getContentIfNotHandled(). */
public interface Event<T> {
    T getContentIfNotHandled();

    default T getValue() {
        return getContentIfNotHandled();
    }
}
