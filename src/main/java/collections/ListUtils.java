package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.CollectionsKt listOf.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
