/*
 * Reads the location switch through LocationManager, using the single API 28 call where it exists
 * and the per-provider checks otherwise.
 */
package app.codec;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * Device state checks for the permissions screen.
 */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    /**
     * Whether device location is switched on. Before API 28 it counts as on when the GPS or the
     * network provider is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without the system service there is nothing to query, so location counts as off.
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        // Either provider is enough: GPS off with network on still returns true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
