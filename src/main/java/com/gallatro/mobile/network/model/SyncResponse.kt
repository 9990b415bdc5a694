/*
 * Holds the per-item acknowledgements from a sync call and pulls out the QR codes of the items
 * that succeeded.
 */
package com.gallatro.mobile.network.model

data class SyncResponse(
    val acks: List<Ack> = emptyList()
) {
    data class Ack(
        val qrCode: String,
        val status: String,
        val message: String?,
        val clientEventId: String? = null,
        val errorCode: String? = null,
        val retryable: Boolean = false,
        val permanent: Boolean = false
    )

    /**
     * The status match is exact and case-sensitive, and the codes keep the order and any
     * duplicates of acks.
     */
    fun getSuccessQrCodes(): List<String> {
        return acks.filter { it.status == "SUCCESS" }.map { it.qrCode }
    }
}
