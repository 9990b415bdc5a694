package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * One stop of a route. Only hcfAddress may be null; list diffing compares waypointId and equals.
 */
data class MobileWaypointDTO(
    @SerializedName("waypointId") val waypointId: String,
    @SerializedName("sequenceOrder") val sequenceOrder: Int,
    @SerializedName("hcfName") val hcfName: String,
    @SerializedName("hcfCode") val hcfCode: String,
    @SerializedName("hcfAddress") val hcfAddress: String?
)
