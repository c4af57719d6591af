package hb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references as the decompiled code names them; a(...) hands on to kotlin.jvm.internal.Reflection. */
public final class r_2 {
    private r_2() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
