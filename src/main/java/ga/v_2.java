package ga;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stands for kotlin.collections.MapsKt (R8-renamed members).
 */
public final class v_2 {

    private v_2() {
    }

    public static Map b(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map d(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map f(Map map) {
        return MapsKt.toMap(map);
    }
}
