package runtime;

import kotlin.reflect.KClass;

/** Kotlin's class references; each hands on to kotlin.jvm.internal.Reflection. */
public final class Reflection {
    private Reflection() {
    }

    public static <T> KClass<T> getClassReference(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
