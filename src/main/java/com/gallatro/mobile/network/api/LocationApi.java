/*
 * Posts a GpsPingRequest to mobile/gps/ping; the Response wrapper lets callers read the status
 * code instead of catching HTTP errors.
 */
package com.gallatro.mobile.network.api;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface LocationApi {
    @POST("mobile/gps/ping")
    Object pingLocation(@Body GpsPingRequest request, Continuation<? super Response<GpsPingResponse>> continuation);
}
