package collections;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

/**
 * Stands for kotlin.collections.CollectionsKt listOfNotNull (its vararg form builds an ArrayList).
 */
public final class Collections2 {

    private Collections2() {
    }

    public static ArrayList listOfNotNull(Object... elements) {
        return new ArrayList(ArraysKt.filterNotNull(elements));
    }
}
