package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to mobile/hcf/register: the new facility's id and code, its review status (for example
 * "PENDING_APPROVAL") and a message to show. Any field may be null.
 */
data class HcfRegistrationResponse(
    val id: String?,
    @SerializedName("hcfCode") val hcfCode: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
