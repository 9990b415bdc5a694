package app.codec;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stands for androidx.core.content.ContextCompat.
 */
public final class ed {
    private ed() {
    }

    /** checkSelfPermission: 0 when granted. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
