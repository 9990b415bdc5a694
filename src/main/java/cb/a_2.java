package cb;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Stands for kotlin.text.Charsets (R8-renamed field).
 */
public final class a_2 {

    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
