/*
 * Reads the users/me profile and submits password changes, both as Kotlin suspend calls through
 * Retrofit.
 */
package com.gallatro.mobile.network.api;

import retrofit2.Response;

import com.gallatro.mobile.network.model.ChangePasswordRequest;
import com.gallatro.mobile.network.model.UserProfileResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ProfileApi {
    @GET("users/me")
    Object getCurrentUser(Continuation<? super UserProfileResponse> continuation);

    /**
     * Returns Response<Unit>, so a rejected change shows up in the status code rather than as a
     * thrown exception.
     */
    @POST("users/me/change-password")
    Object changePassword(@Body ChangePasswordRequest request, Continuation<? super Response<Unit>> continuation);
}
