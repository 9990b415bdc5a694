/*
 * Holds a user's profile as read from JSON: id, username and role are declared non-null, and every
 * other field may be null.
 */
package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName as b_2

data class UserProfileResponse(
    val id: String,
    val username: String,
    val fullName: String?,
    val email: String?,
    val phone: String?,
    val gender: String?,
    val dob: String?,
    val role: String,
    @b_2("facilityId") val facilityId: String?,
    @b_2("facilityName") val facilityName: String?,
    @b_2("profilePhotoUrl") val profilePhotoUrl: String?
)
