package com.gallatro.mobile.network.api

import com.google.gson.annotations.SerializedName

/**
 * Server-side switches for the mobile app, cached by AppConfigStore under the same key names;
 * each entry of features is stored as "feature_" plus its name. Absent flags read as false.
 */
data class MobileConfigResponse(
    @SerializedName("gpsEnabled") val gpsEnabled: Boolean = false,
    @SerializedName("androidSyncDisabled") val androidSyncDisabled: Boolean = false,
    @SerializedName("qrVerificationDisabled") val qrVerificationDisabled: Boolean = false,
    val features: Map<String, Boolean>? = null
)
