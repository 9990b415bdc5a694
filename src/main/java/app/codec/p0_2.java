/*
 * Static helpers. a and b compute one step of a running hash and a five-part string join. c builds
 * a one-entry map from an annotation class to a j0_2. g and k copy such a map before g returns a
 * fresh j0_2 with the given tag.
 */
package app.codec;

import java.util.Collections;
import java.util.HashMap;

/**
 * Helpers R8 outlined from the data classes' hashCode and toString; c, g and k are the @Protobuf
 * property-map helpers of a shaded firebase-encoders copy (n0_2 / j0_2).
 */
public final class p0_2 {
    private p0_2() {
    }

    /** One hashCode step: adds the string's hash to the running value, then multiplies by factor. */
    public static int a(int seed, int factor, String value) {
        // Int arithmetic wraps on overflow. Example: a(17, 31, "ab") gives (17 + 3105) * 31 =
        // 96782, because "ab".hashCode() is 97 * 31 + 98 = 3105. A null value throws
        // NullPointerException.
        return (seed + value.hashCode()) * factor;
    }

    /** The start of a data class's toString: the five pieces joined in order. */
    public static String b(String prefix, String first, String separator, String second, String suffix) {
        // Plain concatenation, so a null piece appears as the text "null" instead of failing.
        return prefix + first + separator + second + suffix;
    }

    /** A one-entry property map: annotation class to its value. */
    public static HashMap c(Class annotationType, j0_2 value) {
        // The returned HashMap stays mutable, and callers may add more annotation entries before
        // passing it to g or k.
        HashMap map = new HashMap();
        map.put(annotationType, value);
        return map;
    }

    /** Takes a read-only snapshot of the map (as a FieldDescriptor would) and returns tag {@code tag}. */
    public static j0_2 g(HashMap map, int tag) {
        Collections.unmodifiableMap(new HashMap(map));
        return new j0_2(tag);
    }

    /** Takes a read-only snapshot of the map; the result is not kept. */
    public static void k(HashMap map) {
        Collections.unmodifiableMap(new HashMap(map));
    }
}
