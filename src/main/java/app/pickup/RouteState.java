package app.pickup;

/**
 * State of the route screen (AlertViewModel, MyRouteFragment): RouteEmpty, RouteLoading,
 * RouteSuccessState or MessageErrorState.
 */
public abstract class RouteState {
}
