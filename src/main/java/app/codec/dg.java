package app.codec;

import android.content.Context;

/**
 * PermissionStatus.allGranted under its R8 name.
 */
public final class dg {

    private dg() {
    }

    public static boolean a(Context context) {
        return PermissionStatus.allGranted(context);
    }
}
