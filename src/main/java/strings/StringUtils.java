package strings;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
