package ga;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.CollectionsKt, its Iterables part (R8 const-propagated default of 10).
 */
public final class k_2 {

    private k_2() {
    }

    public static int h(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
