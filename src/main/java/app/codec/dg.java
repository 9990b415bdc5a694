package app.codec;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Stands for androidx.core.location.LocationManagerCompat.isLocationEnabled, given a Context:
 * a(Context) is true when location services are on.
 */
public final class dg {

    private dg() {
    }

    public static boolean a(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
