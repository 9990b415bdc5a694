/*
 * Checks a permission list: each entry from PermissionHelper.getRequiredPermissions goes through
 * ContextCompat.checkSelfPermission, and the first one not granted ends the check with false.
 */
package app.codec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Whether the onboarding permissions are all in place: every runtime permission the app
 * requests, plus background location from API 29 on.
 */
public final class PermissionStatus {

    private PermissionStatus() {
    }

    public static boolean allGranted(Context context) {
        List<String> required = app.location.PermissionHelper.getRequiredPermissions();
        for (String permission : required) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Below Q the background permission is never checked, so an empty required list gives true
        // there; from Q on, this check decides the result.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
