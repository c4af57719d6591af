package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameterNotNull(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}
