package requests

import com.google.gson.annotations.SerializedName

/**
 * A bag checked at the treatment facility: the scanned QR text and the weight found there.
 */
data class BagVerificationRequest(
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("weightKg") val weightKg: Double
)
