package ga;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Stands for kotlin.collections.SetsKt (R8-renamed members).
 */
public final class y_2 {

    private y_2() {
    }

    public static Set b(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set f(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
