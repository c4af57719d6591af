package jvm;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references as the decompiled code names them; hands on to kotlin.jvm.internal.Reflection. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static <T> KClass<T> classOf(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
