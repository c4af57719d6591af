package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references as the decompiled code names them; of(...) hands on to kotlin.jvm.internal.Reflection. */
public final class KotlinClasses {
    private KotlinClasses() {
    }

    public static <T> KClass<T> of(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
