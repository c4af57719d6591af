package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkParam(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkParameterNotNull(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void lateInit(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
