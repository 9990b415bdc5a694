package app.pickup;

/**
 * GPS fix state shown on the scan screens: LocationIdle, LocationReady or LocationError.
 */
public abstract class GpsStatus {
}
