/*
 * Fetches the route at mobile/my-route as a suspend call wrapped in Response, so non-2xx statuses
 * come back without throwing.
 */
package com.gallatro.mobile.network.api;

import retrofit2.Response;

import com.gallatro.mobile.network.model.MobileRouteResponse;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface RouteApi {
    @GET("mobile/my-route")
    Object getMyRoute(Continuation<? super Response<MobileRouteResponse>> continuation);
}
