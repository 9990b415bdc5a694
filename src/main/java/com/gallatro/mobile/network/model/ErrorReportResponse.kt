package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to errors/mobile. The caller only needs the call to succeed; both fields may be null.
 */
data class ErrorReportResponse(
    val id: String?,
    @SerializedName("clientReportId") val clientReportId: String?
)
