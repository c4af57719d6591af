package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection checks as the decompiled code names them; hands on to kotlin.collections.CollectionsKt. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
