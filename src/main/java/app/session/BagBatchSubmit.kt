/*
 * Turns each draft into a bag event and persists the whole batch through bagStore in one call. It
 * then asks the repository to flush pending events and wraps the flush outcome's acks in a
 * SyncResponse.
 */
package app.session

import app.data.BagEventDraft
import com.gallatro.mobile.database.entity.BagEventEntity
import com.gallatro.mobile.network.model.SyncResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * The body of BagSyncRepository.submitBatch: the drafts are stored as PENDING bag events first,
 * so a batch is never lost, then the pending events are flushed. A flush that fails leaves them
 * pending for SyncVeltaNexWorker and gives no acks; only a failure to store is thrown.
 */
suspend fun storeAndFlush(repository: BagSyncRepository, drafts: List<BagEventDraft>): SyncResponse {
    // An empty batch returns an empty response without touching storage or the network.
    if (drafts.isEmpty()) return SyncResponse()
    val now = System.currentTimeMillis()
    // A missing event time falls back to one timestamp shared by the whole batch, and missing
    // coordinates fall back to 0.0.
    val events = drafts.map { draft ->
        BagEventEntity(
            draft.scanId,
            draft.qrCode,
            draft.pickupType,
            draft.eventTs ?: now,
            draft.gpsLat ?: 0.0,
            draft.gpsLon ?: 0.0,
            draft.gpsAccuracyM,
            draft.weightKg,
            draft.hcfId,
            draft.facilityId,
            false,
            draft.deviceId,
            draft.userId,
            "PENDING",
            null,
            null,
            0,
            null,
        )
    }
    repository.bagStore.upsertAll(events)
    val outcome = try {
        repository.flushPendingVeltaNex()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return SyncResponse()
    }
    @Suppress("UNCHECKED_CAST")
    return SyncResponse(outcome.acks as List<SyncResponse.Ack>)
}
