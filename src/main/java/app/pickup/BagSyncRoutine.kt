package app.pickup

import app.data.BagEventDraft
import app.error.ErrorContext
import app.error.ErrorMapper
import java.util.UUID

/**
 * Submits the collected bags as one batch, then reports how many of them the server
 * acknowledged and how many of those were flagged as mismatches. The session is only
 * cleared once the batch has been submitted.
 */

internal suspend fun BagScanViewModel.runBagSync(qrCodes: List<CollectedBag>, batchId: String, mode: String) {
    batchState.value = BatchLoading.INSTANCE
    try {
        val userId = sessionManager.prefs.getString("user_id", null)
        val facilityId = sessionManager.prefs.getString("facility_id", null)
        // Throws into the catch below, so an expired session ends in ErrorResult.
        if (userId.isNullOrBlank()) error("User session expired. Please log in again.")

        val drafts = qrCodes.map { item ->
            BagEventDraft(
                scanId = UUID.randomUUID(),
                qrCode = item.qrCode,
                sessionId = batchId,
                majorId = item.majorId,
                minorId = item.minorId,
                weightKg = item.weightKg,
                subcategory = item.subcategory,
                category = item.category,
                remarks = item.remarks ?: "",
                facilityId = facilityId,
                pickupType = mode,
                userId = userId,
                hcfId = item.majorId, gpsLat = item.gpsLat, gpsLon = item.gpsLon, gpsAccuracyM = item.gpsAccuracyM, eventTs = item.timestamp,
            )
        }

        val result = bagEventRepository.submitBatch(drafts)

        // Only acknowledgements for codes of this batch are counted
        val submitted = qrCodes.map { it.qrCode }.toSet()
        val acks = result.acks.filter { it.qrCode in submitted }
        val synced = acks.filter { it.status == "SUCCESS" }.map { it.qrCode }.toHashSet()
        // Mismatches are counted only among successful acks, once per ack.
        val mismatches = acks.count { it.status == "SUCCESS" && it.message == "MISMATCH" }
        // Counted over the submitted list, so a code collected twice counts twice: [A, A, B] with
        // only A acknowledged gives 2.
        val successCount = qrCodes.count { it.qrCode in synced }
        batchState.value = BatchSuccess(qrCodes.size, successCount, mismatches, mode)
        // Reached only when submission did not throw, so a failed batch keeps its bags for another
        // try.
        clearSession()
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        val appError = ErrorMapper.fromThrowable(e, ErrorContext.SYNC)
        if (appError.reportable) {
            errorReporter.submitReport(appError, e, "MOBILE_PICKUP", "Bag submission failed")
        }
        batchState.value = ErrorResult(appError.toLogString())
    }
}
