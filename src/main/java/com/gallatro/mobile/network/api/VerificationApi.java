/*
 * Posts a bag verification request to bags/verify as a Kotlin suspend call.
 */
package com.gallatro.mobile.network.api;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import requests.BagVerificationRequest;

// ---------------------------------------------------------------------------
// Verification API
// ---------------------------------------------------------------------------

public interface VerificationApi {
    /**
     * The body is typed only as Object, so callers get the status and headers from Response but no
     * typed fields.
     */
    @POST("bags/verify")
    Object verifyBag(@Body BagVerificationRequest request, Continuation<? super Response<Object>> continuation);
}
