/*
 * Checks that the app both holds a permission and passes the app-op tied to it. Returns 0 when
 * both pass, -1 when the permission is denied or no package is found, and -2 when the app-op check
 * fails. Pid and uid come from the current process.
 */
package app.codec;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import permission.AttributionTags;

import java.util.Objects;

public abstract class PermissionChecker {

        public static int checkPermissionOp(Context context, String str) {
            int myPid = Process.myPid();
            int myUid = Process.myUid();
            String packageName = context.getPackageName();
            if (context.checkPermission(str, myPid, myUid) != -1) {
                String permissionToOp = AppOpsManager.permissionToOp(str);
                String packageName2;
                // A permission with no app-op needs only the permission check to return 0.
                if (permissionToOp != null) {
                    if (packageName == null) {
                        // With no package name, the first package listed for the uid is used; a
                        // null or empty list gives -1.
                        String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                        if (packagesForUid == null || packagesForUid.length <= 0) {
                            return -1;
                        }
                        packageName = packagesForUid[0];
                    }
                    if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
                        int noteOpNoThrow;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                            int callingUid = Binder.getCallingUid();
                            // A missing AppOpsManager counts as MODE_IGNORED, which leads to -2.
                            noteOpNoThrow = appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                            // The second check, which passes the tag from AttributionTags as the
                            // package argument, runs only when the first returns 0.
                            if (noteOpNoThrow == 0) {
                                packageName2 = AttributionTags.getTag(context);
                                noteOpNoThrow = appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(permissionToOp, myUid, packageName2);
                            }
                        } else {
                            // Below Q the op is noted as a proxy op rather than only checked.
                            noteOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                        }
                        if (noteOpNoThrow != 0) {
                            return -2;
                        }
                    } else if (context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName) != 0) {
                        return -2;
                    }
                }
                return 0;
            }
            return -1;
        }
}
