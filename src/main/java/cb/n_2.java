package cb;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt, its StringsJVM part (R8-renamed members).
 */
public final class n_2 {

    private n_2() {
    }

    public static boolean g(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean k(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
