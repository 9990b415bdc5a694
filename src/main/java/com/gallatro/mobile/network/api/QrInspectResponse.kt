package com.gallatro.mobile.network.api

/**
 * Using model for response of QR inspection API
 */
data class QrInspectResponse(
    val valid: Boolean,
    val qrId: String?,
    val status: String?,
    val wasteCategory: String?,
    val hcfId: String?,
    val hcfName: String?,
    val facilityId: String?,
    val facilityName: String?,
    val message: String? = null
)
