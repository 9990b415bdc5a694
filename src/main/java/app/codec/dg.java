package app.codec;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Stands for androidx.core.location.LocationManagerCompat, reached through the context's
 * LocationManager.
 */
public final class dg {
    private dg() {
    }

    /** True when location services are switched on; false when there is no LocationManager. */
    public static boolean a(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
