package com.gallatro.mobile.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of mobile/hcf/register, built from the facility form by HcfRegistrationJob. The Kotlin
 * names are the ones the job passes (its parameters carry a person's field names); the JSON names
 * say what each value is: firstName is the facility name, lastName the address, email the pincode,
 * phone the state, streetAddress the doctor's name, city the contact phone, postalCode the email,
 * gender the website, middleName the claimed HCF id, includeAge/age the bedded flag and bed count,
 * additionalStreetAddress the GST number, referralCode the ownership type, aadhaarImage the rent
 * agreement url, serviceId the collection service type, role the facility type, departmentName the
 * medical registration number and specialtyId the bed count of a non-hospital facility.
 * Optional values are null when left empty.
 */
data class HcfRegistrationRequest(
    @SerializedName("hcfName") val firstName: String,
    @SerializedName("address") val lastName: String,
    @SerializedName("pincode") val email: String,
    @SerializedName("state") val phone: String,
    @SerializedName("contactPhone") val city: String,
    @SerializedName("email") val postalCode: String,
    @SerializedName("doctorName") val streetAddress: String,
    @SerializedName("website") val gender: String? = null,
    @SerializedName("claimedHcfId") val middleName: String? = null,
    @SerializedName("bedded") val includeAge: Boolean,
    @SerializedName("totalBeds") val age: Int? = null,
    @SerializedName("gstNumber") val additionalStreetAddress: String? = null,
    @SerializedName("ownershipType") val referralCode: String?,
    @SerializedName("rentAgreementUrl") val aadhaarImage: String? = null,
    @SerializedName("termsAccepted") val termsAccepted: Boolean = true,
    @SerializedName("termsVersion") val termsVersion: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("locationAccuracy") val locationAccuracy: Float? = null,
    @SerializedName("collectionServiceType") val serviceId: String?,
    @SerializedName("facilityId") val facilityId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("facilityType") val role: String,
    @SerializedName("medicalRegistrationNumber") val departmentName: String? = null,
    @SerializedName("nonHospitalBeds") val specialtyId: Int? = null
)
