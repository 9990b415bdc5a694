/*
 * Retrofit endpoint that posts a BagEventSyncRequest to bags/events/sync and yields a SyncResponse
 * as a Kotlin suspend call.
 */
package com.gallatro.mobile.network.api;

import com.gallatro.mobile.network.model.BagEventSyncRequest;
import com.gallatro.mobile.network.model.SyncResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface BagEventApi {
    @POST("bags/events/sync")
    Object sync(@Body BagEventSyncRequest request, Continuation<? super SyncResponse> continuation);
}
