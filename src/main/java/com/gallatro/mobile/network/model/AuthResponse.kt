package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to auth/login. accessToken is a JWT whose payload carries the user_id claim; the other
 * user fields may be null. mustChangePassword is handed to AuthPreferences as a plain boolean.
 */
data class AuthResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("fullName") val fullName: String?,
    val role: String?,
    @SerializedName("tenantId") val tenantId: String?,
    @SerializedName("mustChangePassword") val mustChangePassword: Boolean
)
