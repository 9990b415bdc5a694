package cb;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt (R8-renamed members).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static CharSequence K(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean t(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
