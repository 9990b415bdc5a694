package app.location;

/** Reason a location request could not be completed. */
public enum LocationError {
   /** Location permission was denied. */
   PERMISSION_DENIED
   /** The device location service is disabled. */
   , LOCATION_DISABLED
   /** No location could be acquired in time. */
   , TIMEOUT;
}
