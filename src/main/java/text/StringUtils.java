package text;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String takeLast(String text, int n) {
        return StringsKt.takeLast(text, n);
    }
}
