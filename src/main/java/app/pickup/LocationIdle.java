/*
 * Shared singleton GpsStatus with no fields, compared by identity.
 */
package app.pickup;

public final class LocationIdle extends GpsStatus {
    public static final LocationIdle INSTANCE = new LocationIdle();
}
