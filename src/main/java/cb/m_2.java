package cb;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt, its StringNumberConversions part (R8-renamed members).
 */
public final class m_2 {

    private m_2() {
    }

    public static Integer d(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
