package text;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt, its StringNumberConversions part.
 */
public final class JavaVersionParser {

    private JavaVersionParser() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
