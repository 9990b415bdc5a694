/*
 * Fetches the mobile config; the leading slash makes Retrofit resolve it against the host root,
 * not the base-URL path.
 */
package com.gallatro.mobile.network.api;

import retrofit2.Response;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface ConfigApi {
    @GET("/api/config/mobile")
    Object getMobileConfig(Continuation<? super Response<MobileConfigResponse>> continuation);
}
