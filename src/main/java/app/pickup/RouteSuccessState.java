/*
 * Route state wrapping a MobileRouteResponse, equal and hashed by that response.
 */
package app.pickup;

import com.gallatro.mobile.network.model.MobileRouteResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RouteSuccessState extends RouteState {
    public final MobileRouteResponse route;

    public RouteSuccessState(MobileRouteResponse mobileRouteResponse) {
        this.route = mobileRouteResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteSuccessState)) {
            return false;
        }
        // Equality delegates to the response's own equals.
        return Intrinsics.areEqual(this.route, ((RouteSuccessState) obj).route);
    }

    @Override
    public final int hashCode() {
        return this.route.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(route=...), a prefix SuccessResponse also uses, though the two classes
        // never compare equal.
        return "Success(route=" + this.route + ")";
    }
}
