package app.codec;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for the location screens; 0 (PERMISSION_GRANTED) means granted.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
