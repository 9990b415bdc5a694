/*
 * Shared, field-free RouteState; equality falls back to object identity.
 */
package app.pickup;

public final class RouteLoading extends RouteState {
    public static final RouteLoading INSTANCE = new RouteLoading();
}
