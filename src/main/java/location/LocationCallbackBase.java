package location;

/**
 * Stands for play-services-location's LocationCallback (onLocationResult is inherited).
 */
public abstract class LocationCallbackBase extends com.google.android.gms.location.LocationCallback {
}
