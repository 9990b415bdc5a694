/*
 * Shared, field-free RouteState; AlertViewModel's alert state starts with it.
 */
package app.pickup;

public final class RouteEmpty extends RouteState {
    public static final RouteEmpty INSTANCE = new RouteEmpty();
}
