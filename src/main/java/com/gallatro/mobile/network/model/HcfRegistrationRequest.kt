package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of mobile/hcf/register, built from the facility form. Optional fields are null when left
 * empty; totalBeds is null for a facility without beds, nonHospitalBeds is null for a hospital and
 * rentAgreementUrl is set only for rented premises with an uploaded agreement.
 */
data class HcfRegistrationRequest(
    @SerializedName("hcfName") val hcfName: String,
    @SerializedName("address") val address: String,
    @SerializedName("pincode") val pincode: String,
    @SerializedName("state") val state: String,
    @SerializedName("doctorName") val doctorName: String,
    @SerializedName("contactPhone") val contactPhone: String,
    @SerializedName("email") val email: String,
    @SerializedName("website") val website: String? = null,
    @SerializedName("claimedHcfId") val claimedHcfId: String? = null,
    @SerializedName("bedded") val bedded: Boolean,
    @SerializedName("totalBeds") val totalBeds: Int? = null,
    @SerializedName("gstNumber") val gstNumber: String? = null,
    @SerializedName("termsAccepted") val termsAccepted: Boolean = true,
    @SerializedName("termsVersion") val termsVersion: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("locationAccuracy") val locationAccuracy: Float? = null,
    @SerializedName("facilityType") val facilityType: String? = null,
    @SerializedName("medicalRegistrationNumber") val medicalRegistrationNumber: String? = null,
    @SerializedName("nonHospitalBeds") val nonHospitalBeds: Int? = null,
    @SerializedName("ownershipType") val ownershipType: String,
    @SerializedName("collectionServiceType") val collectionServiceType: String,
    @SerializedName("rentAgreementUrl") val rentAgreementUrl: String? = null
)
