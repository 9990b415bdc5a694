/*
 * Static wrapper that builds an asynchronous Handler for the given Looper through androidx
 * HandlerCompat.createAsync.
 */
package app.codec;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands for core HandlerCompat.createAsync.
 */
public final class HandlerCompat {
    private HandlerCompat() {
    }

    public static Handler createHandler(Looper looper) {
        return androidx.core.os.HandlerCompat.createAsync(looper);
    }
}
