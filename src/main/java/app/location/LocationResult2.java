package app.location;

/**
 * Outcome of LocationFetcher.getBestLocation: LocationSuccess with the fix, or LocationFailure
 * with the reason.
 */
public interface LocationResult2 {
}
