package app.codec;

/**
 * Marker for the error kinds that form states carry (sign-in errors, pickup steps).
 */
public interface ErrorType {
}
