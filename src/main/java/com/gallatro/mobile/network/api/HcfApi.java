/*
 * Retrofit interface whose suspend functions are written out in Java form. Each method takes a
 * Continuation and returns Object, which is either the decoded body or the coroutine-suspended
 * marker. Callers from Kotlin see them as suspend functions returning the body type.
 */
package com.gallatro.mobile.network.api;

import com.gallatro.mobile.network.model.HcfRegistrationRequest;
import com.gallatro.mobile.network.model.HcfRegistrationResponse;
import com.gallatro.mobile.network.model.TermsResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Facility (HCF) registration. Bare body types, so a non-2xx reply throws HttpException; the
 * terms loader turns a 404 into the built-in terms.
 */
public interface HcfApi {
    /**
     * The active terms and conditions; a null facilityId leaves the query out and asks for the
     * general terms.
     */
    @GET("mobile/hcf/terms/latest")
    Object getLatestTerms(@Query("facilityId") String facilityId, Continuation<? super TermsResponse> continuation);

    /**
     * The request is sent under the JSON names declared on HcfRegistrationRequest, not its Kotlin
     * property names, and the decoded reply is returned directly.
     */
    @POST("mobile/hcf/register")
    Object registerHcf(@Body HcfRegistrationRequest request, Continuation<? super HcfRegistrationResponse> continuation);

    /**
     * Uploads the rent agreement (a PDF or an image) as the multipart part "file". The reply is a
     * JSON object whose "url" entry is the stored document's address.
     */
    @Multipart
    @POST("mobile/hcf/documents")
    Object uploadRentAgreement(@Part MultipartBody.Part file, Continuation<? super Map<String, String>> continuation);
}
