package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * One bag event as sent in BagEventSyncRequest. id is the client event id the server echoes as
 * clientEventId in its ack; eventTs is an ISO-8601 instant.
 */
data class BagEventPayload(
    val id: String,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("eventTs") val eventTs: String,
    @SerializedName("gpsLat") val gpsLat: Double,
    @SerializedName("gpsLon") val gpsLon: Double,
    @SerializedName("weightKg") val weightKg: Double,
    @SerializedName("facilityId") val facilityId: String?,
    @SerializedName("gpsAccuracyM") val gpsAccuracyM: Double?,
    @SerializedName("deviceId") val deviceId: String?
)
