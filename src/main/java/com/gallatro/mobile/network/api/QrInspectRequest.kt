package com.gallatro.mobile.network.api

import com.google.gson.annotations.SerializedName

/**
 * The scanned QR text, sent as read (an SCB1/SCB2 code or a JSON payload).
 */
data class QrInspectRequest(
    @SerializedName("qrCode") val qrCode: String
)
