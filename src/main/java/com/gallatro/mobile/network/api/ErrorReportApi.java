/*
 * Sends a mobile error report to errors/mobile and hands back the ErrorReportResponse through a
 * coroutine continuation.
 */
package com.gallatro.mobile.network.api;

import com.gallatro.mobile.network.model.ErrorReportResponse;
import com.gallatro.mobile.network.model.MobileErrorReportRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

// ---------------------------------------------------------------------------
// Mobile error report API
// ---------------------------------------------------------------------------

public interface ErrorReportApi {
    /**
     * The return type is the bare body, so Retrofit raises a non-2xx reply as an HttpException
     * instead of returning it.
     */
    @POST("errors/mobile")
    Object reportMobileError(@Body MobileErrorReportRequest request, Continuation<? super ErrorReportResponse> continuation);
}
