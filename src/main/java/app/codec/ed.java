package app.codec;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stands for androidx.core.content.ContextCompat (checkSelfPermission under its R8 name).
 */
public final class ed {

    private ed() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
