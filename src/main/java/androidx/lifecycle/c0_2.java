package androidx.lifecycle;

/** LiveData's Observer as the decompiled code names it: b() is its onChanged(). */
public interface c0_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
