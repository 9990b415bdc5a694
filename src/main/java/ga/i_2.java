package ga;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stands for kotlin.collections.CollectionsKt (R8-renamed members, call-site argument forms).
 */
public final class i_2 {

    private i_2() {
    }

    public static ArrayList A(Collection first, Iterable second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }

    public static List D(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static List J(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static ArrayList K(Collection items) {
        return new ArrayList(items);
    }

    public static Set M(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static Set N(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Object t(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * joinToString with the R8 default mask (limit and truncated always default).
     */
    public static String w(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
