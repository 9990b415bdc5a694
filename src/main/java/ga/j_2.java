package ga;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/**
 * Stands for kotlin.collections.CollectionsKt, its Collections and CollectionsJVM parts (R8-renamed members).
 */
public final class j_2 {

    private j_2() {
    }

    public static ListBuilder a(ListBuilder builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }

    public static List c(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List d(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ArrayList e(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
