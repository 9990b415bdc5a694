package cb;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt (R8-renamed members, call-site argument forms).
 */
public final class f_2 {

    private f_2() {
    }

    public static List C(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List D(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String E(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    public static String J(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    public static CharSequence K(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence L(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static boolean l(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int s(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static boolean t(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String z(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
