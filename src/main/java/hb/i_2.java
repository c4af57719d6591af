package hb;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class i_2 {
    private i_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void i(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
