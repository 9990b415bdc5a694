package app.codec;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the location permissions the app runs on are all granted.
 */
public final class PermissionStatus {
    private PermissionStatus() {
    }

    /** Fine location always, and background location from API 29 on. */
    public static boolean allGranted(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return false;
        }
        return Build.VERSION.SDK_INT < 29
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
    }
}
