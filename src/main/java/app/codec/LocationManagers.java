/*
 * Reports whether location services are on by looking up the LocationManager system service and
 * asking LocationManagerCompat.
 */
package app.codec;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Stands for androidx.core.location.LocationManagerCompat.isLocationEnabled, given a Context:
 * true when location services are on.
 */
public final class LocationManagers {

    private LocationManagers() {
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A Context that returns no LocationManager gives false instead of a NullPointerException.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
