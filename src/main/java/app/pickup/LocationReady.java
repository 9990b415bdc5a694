/*
 * Holds a GpsStatus position fix: latitude and longitude plus an optional accuracy.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class LocationReady extends GpsStatus {
    public final Float accuracy;
    public final double lat;
    public final double lon;

    public LocationReady(double lat, double lon, Float accuracy) {
        this.lat = lat;
        this.lon = lon;
        this.accuracy = accuracy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationReady)) {
            return false;
        }
        LocationReady locationReady = (LocationReady) obj;
        // Double.compare treats two NaN values as equal and treats 0.0 and -0.0 as different. This
        // matches Double.hashCode, so equals and hashCode stay consistent.
        return Double.compare(this.lat, locationReady.lat) == 0 && Double.compare(this.lon, locationReady.lon) == 0 && Intrinsics.areEqual((Object) this.accuracy, locationReady.accuracy);
    }

    public final int hashCode() {
        // Folds lat, then lon, with factor 31, and a null accuracy adds 0.
        int hashCode = (Double.hashCode(this.lon) + (Double.hashCode(this.lat) * 31)) * 31;
        Float accuracy = this.accuracy;
        return hashCode + (accuracy == null ? 0 : accuracy.hashCode());
    }

    public final String toString() {
        return "Ready(lat=" + this.lat + ", lon=" + this.lon + ", accuracy=" + this.accuracy + ")";
    }
}
