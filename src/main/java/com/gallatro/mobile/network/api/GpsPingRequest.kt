package com.gallatro.mobile.network.api

import com.google.gson.annotations.SerializedName

/**
 * One location fix posted to mobile/gps/ping. accuracyM is null when the fix has no usable
 * accuracy; recordedAt is the ISO-8601 time of the fix.
 */
data class GpsPingRequest(
    val latitude: Double,
    val longitude: Double,
    @SerializedName("accuracyM") val accuracyM: Double? = null,
    @SerializedName("recordedAt") val recordedAt: String? = null
)
