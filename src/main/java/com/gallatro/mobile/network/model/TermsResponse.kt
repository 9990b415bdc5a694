/*
 * Carries terms text as HTML with its version and facility, which Gson fills by JSON key; active
 * defaults to true when the class is built from Kotlin.
 */
package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName as b_2

data class TermsResponse(
    val id: String?,
    @b_2("facilityId") val facilityId: String?,
    @b_2("facilityName") val facilityName: String?,
    val version: String,
    @b_2("textHtml") val textHtml: String,
    @b_2("effectiveFrom") val effectiveFrom: String?,
    val active: Boolean = true
)
