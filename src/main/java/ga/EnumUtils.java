package ga;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Stands for kotlin.collections.SetsKt (R8-renamed members).
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    public static Set e(Object element) {
        return SetsKt.setOf(element);
    }

    public static Set f(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
