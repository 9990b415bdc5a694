package com.gallatro.mobile.network.api

import com.google.gson.annotations.SerializedName

/**
 * Reply to mobile/gps/ping; the caller goes by the Response status, so both fields may be null.
 */
data class GpsPingResponse(
    val id: String?,
    @SerializedName("receivedAt") val receivedAt: String?
)
