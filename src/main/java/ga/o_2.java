package ga;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.CollectionsKt, its MutableCollections part (R8-renamed members).
 */
public final class o_2 {

    private o_2() {
    }

    public static boolean j(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
