/*
 * Shared, field-free LocationState; equality falls back to object identity.
 */
package app.pickup;

public final class LocationLoading extends LocationState {
    public static final LocationLoading INSTANCE = new LocationLoading();
}
