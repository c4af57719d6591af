package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list builders as the decompiled code names them; fromArray(...) hands on to CollectionsKt.listOf. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> fromArray(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
