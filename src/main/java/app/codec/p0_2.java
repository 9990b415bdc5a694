package app.codec;

/**
 * Helpers R8 outlined from the data classes' hashCode and toString.
 */
public final class p0_2 {
    private p0_2() {
    }

    /** One hashCode step: adds the string's hash to the running value, then multiplies by factor. */
    public static int a(int seed, int factor, String value) {
        return (seed + value.hashCode()) * factor;
    }

    /** The start of a data class's toString: the five pieces joined in order. */
    public static String b(String prefix, String first, String separator, String second, String suffix) {
        return prefix + first + separator + second + suffix;
    }
}
