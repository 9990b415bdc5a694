package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Payload sent to change user's password.
 */
data class ChangePasswordRequest(
    @field:b_2("currentPassword") val currentPassword: String,
    @field:b_2("newPassword") val newPassword: String
)
