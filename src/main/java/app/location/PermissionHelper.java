package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

/**
 * Utility class for checking Android runtime permissions.
 *
 * @property context Context used for permission checks.
 */
public final class PermissionHelper {
   public final Context context;

   public PermissionHelper(Context context) {
      this.context = context;
   }

   /** Returns the full list of permissions the app requests at runtime. */
   public static ArrayList getRequiredPermissions() {
      ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.CAMERA"
         });
      // Bluetooth scan and connect became runtime permissions at API 31, and notification posting
      // at API 33. Older releases do not request them.
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 31) {
         list.add("android.permission.BLUETOOTH_SCAN");
         list.add("android.permission.BLUETOOTH_CONNECT");
      }

      if (sdk >= 33) {
         list.add("android.permission.POST_NOTIFICATIONS");
      }

      return list;
   }

   /**
    * Returns `true` when the Bluetooth scan and connect permissions are granted.
    * Always `true` below API 31.
    */
   public final boolean hasBluetoothPermissions() {
      Context context = this.context;
      // && binds tighter than ||, so this reads as: below 31, or both permissions granted. A
      // result of 0 is treated as granted.
      return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED
         && ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
   }
}
