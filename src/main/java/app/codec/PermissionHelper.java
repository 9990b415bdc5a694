package app.codec;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stands for androidx.core.content.ContextCompat's checkSelfPermission.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
