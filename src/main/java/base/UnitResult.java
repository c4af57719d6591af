package base;

import kotlin.Unit;

/** Kotlin's Unit as the decompiled code names it; INSTANCE is kotlin.Unit.INSTANCE. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
