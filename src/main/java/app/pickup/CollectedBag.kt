package app.pickup

/**
 * One bag of the pickup session as it is handed to the batch submit: the scanned code, its weight
 * and where it was weighed. majorId is the HCF the bag belongs to and category its waste colour.
 */
data class CollectedBag(
    val qrCode: String,
    val majorId: String?,
    val minorId: String?,
    val weightKg: Double,
    val subcategory: String?,
    val category: String?,
    val remarks: String?,
    val gpsLat: Double?,
    val gpsLon: Double?,
    val gpsAccuracyM: Double?,
    val timestamp: Long,
)
