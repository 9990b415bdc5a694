/*
 * Posts a QrInspectRequest to mobile/qr/inspect; the Response wrapper exposes the HTTP status
 * alongside the parsed result.
 */
package com.gallatro.mobile.network.api;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface QrApi {
    @POST("mobile/qr/inspect")
    Object inspect(@Body QrInspectRequest request, Continuation<? super Response<QrInspectResponse>> continuation);
}
