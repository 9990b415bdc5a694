package collections;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.CollectionsKt collectionSizeOrDefault (R8 const-propagated default of 10).
 */
public final class ListUtil {

    private ListUtil() {
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
