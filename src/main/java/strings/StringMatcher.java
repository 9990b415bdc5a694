package strings;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt, its StringsJVM part.
 */
public final class StringMatcher {

    private StringMatcher() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
