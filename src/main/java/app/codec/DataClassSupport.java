/*
 * Static helpers that value classes call in sequence: computeHash or hashStep once per string
 * field to build hashCode, and startBuilder or joinParts, then appendParts, then finish to build
 * toString. Each duplicate name delegates to a single body, so both spellings always agree.
 */
package app.codec;

/**
 * The two steps the app's value classes share in hashCode and toString: one string folded into a
 * running hash, and the opening parts of a "Name(field=value, ...)" text.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /**
     * Adds the string's hash to the running hash, then multiplies by factor (wrapping on
     * overflow); a null string adds 0, as Objects.hashCode does.
     */
    public static int computeHash(int seed, int factor, String value) {
        // Example: seed 1, factor 31 and a value whose hash is 5 give (1+5)*31 = 186, and the next
        // field starts from 186.
        return (seed + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** The same step as computeHash, under the name BagEntry calls it by. */
    public static int hashStep(int seed, int factor, String value) {
        return computeHash(seed, factor, value);
    }

    /** A builder holding the five parts in order; a null part shows as "null". */
    public static StringBuilder joinParts(String first, String second, String third, String fourth, String fifth) {
        // Parts are joined in argument order with no separators, so callers supply the commas and
        // equals signs themselves.
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The same as joinParts, under the name BagEntry calls it by. */
    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return joinParts(first, second, third, fourth, fifth);
    }

    /** Appends the four parts in order, as toString does between the fields. */
    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the last value and the closing text, and returns the whole text. */
    public static String finish(StringBuilder builder, String value, String closing) {
        // Example: a builder holding "Bag(id=", the value "7" and the closing ")" give
        // "Bag(id=7)".
        return builder.append(value).append(closing).toString();
    }

    /** A builder that starts with the given text (a SQL statement built up to its argument list). */
    public static StringBuilder startWith(String text) {
        // Appends to an empty builder, so a null text becomes "null" instead of throwing.
        return new StringBuilder().append(text);
    }
}
