/*
 * Retrofit login endpoint that posts an AuthRequest to auth/login and delivers the AuthResponse
 * through a Kotlin coroutine continuation.
 */
package com.gallatro.mobile.network.api;

import com.gallatro.mobile.network.model.AuthRequest;
import com.gallatro.mobile.network.model.AuthResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface AuthApi {
    @POST("auth/login")
    Object login(@Body AuthRequest request, Continuation<? super AuthResponse> continuation);
}
