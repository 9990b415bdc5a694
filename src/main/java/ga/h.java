package ga;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Stands for kotlin.collections.ArraysKt (R8-renamed members, const-propagated "" separator).
 */
public final class h {

    private h() {
    }

    public static byte[] h(byte[] bytes, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }

    public static String m(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    public static List o(Object[] elements) {
        return ArraysKt.toList(elements);
    }
}
