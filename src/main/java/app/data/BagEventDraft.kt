package app.data

import java.util.UUID

/**
 * One bag of a submitted batch, before it is stored as a bag event. scanId becomes the event id
 * (the client event id the server echoes in its ack) and pickupType the event type
 * (HCF_COLLECTION or CBWTF_VERIFICATION). The location and time default to unknown and now.
 */
data class BagEventDraft(
    val scanId: UUID,
    val qrCode: String,
    val sessionId: String,
    val majorId: String? = null,
    val minorId: String? = null,
    val weightKg: Double,
    val subcategory: String? = null,
    val category: String? = null,
    val remarks: String = "",
    val facilityId: String?,
    val pickupType: String,
    val userId: String,
    val hcfId: String? = null,
    val gpsLat: Double? = null,
    val gpsLon: Double? = null,
    val gpsAccuracyM: Double? = null,
    val eventTs: Long? = null,
    val deviceId: String? = null,
)
