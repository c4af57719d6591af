package androidx.lifecycle;

/** LiveData's Observer: b() is its onChanged(). */
public interface c0_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
