package app.codec;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Stands for kotlin.io.CloseableKt: {@code a} is closeFinally.
 */
public final class ce {
    private ce() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
