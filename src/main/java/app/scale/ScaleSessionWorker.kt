/*
 * Holds two separate jobs: prompting a newly connected scale with text commands until it reports,
 * and uploading one batch of pending bag events. sendCommands waits before each command. It stops
 * once the generation changes, the link leaves CONNECTED, or a reading has a receive time.
 * syncVeltaNex sends up to 500 pending events, applies the server's acks, marks unacknowledged
 * events for retry, and prunes old synced rows.
 */
package app.scale

import android.bluetooth.BluetoothSocket
import app.session.BagSyncOutcome
import app.session.BagSyncRepository
import app.session.BagAckResolver
import com.gallatro.mobile.database.entity.BagEventEntity
import com.gallatro.mobile.network.model.BagEventPayload
import com.gallatro.mobile.network.model.BagEventSyncRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import java.time.Instant

internal class ScaleSessionWorker {
    // Sends each command in turn until a reading arrives or the connection changes
    suspend fun sendCommands(
        scaleManager: BluetoothScaleManager,
        generation: Long,
        socket: BluetoothSocket,
        ) {
        for (command in listOf("W\r\n", "P\r\n", "\r\n")) {
            delay(2_500)
            if (!scaleManager.isCurrentGeneration(generation) || scaleManager.connectionStateFlow.value != ConnectionState.CONNECTED || scaleManager.readingFlow.value.receivedAtMs != null) return
            try {
                socket.outputStream.write(command.toByteArray())
                socket.outputStream.flush()
            } catch (e: Exception) {
                // A write failure ends the prompting quietly, with no later commands sent.
                return
            }
        }
    }

    suspend fun syncVeltaNex(repository: BagSyncRepository): BagSyncOutcome {
        val bagStore = repository.bagStore
        // With sync switched off in config, an empty outcome is returned and pending rows stay
        // untouched.
        if (repository.appConfigStore.prefs.getBoolean("androidSyncDisabled", false)) return BagSyncOutcome()
        // Only the first emission of the pending flow is used. A flow that completes without
        // emitting counts as no pending events.
        val pending = (bagStore.getPending() as Flow<List<BagEventEntity>>).firstOrNull() ?: emptyList()
        if (pending.isEmpty()) {
            val startedAt = System.currentTimeMillis()
            // Synced rows older than the retention window are purged even when there is nothing to
            // send.
            bagStore.deleteSyncedBefore(startedAt - BagAckResolver.RETENTION_MILLIS)
            return BagSyncOutcome()
        }
        // For example, 1,200 pending events upload 500 now, and the rest wait for later calls.
        val batch = pending.take(500)
        val request = BagEventSyncRequest(
            batch.map { event ->
                BagEventPayload(
                    id = event.id.toString(),
                    qrCode = event.qrCode,
                    eventType = event.eventType,
                    eventTs = Instant.ofEpochMilli(event.eventTs).toString(),
                    gpsLat = event.gpsLat,
                    gpsLon = event.gpsLon,
                    weightKg = event.weightKg,
                    facilityId = event.facilityId,
                    gpsAccuracyM = event.gpsAccuracyM,
                    deviceId = event.deviceId,
                )
            },
        )
        try {
            val response = repository.bagEventApi.sync(request)
            val resolution = BagAckResolver.resolve(batch, response.acks)
            val seenAt = System.currentTimeMillis()
            bagStore.applyServerResult(resolution.successIds, resolution.permanentFailures, seenAt)
            val ackedIds = (resolution.successIds + resolution.permanentFailures.map { it.id }).toSet()
            // Events the server neither confirmed nor rejected for good are kept for retry. For
            // example, if 500 are sent, 480 succeed and 15 fail permanently, the remaining 5 are
            // marked SYNC_ACK_MISSING.
            val withoutAck = batch.map { it.id }.filterNot(ackedIds::contains)
            if (withoutAck.isNotEmpty()) {
                bagStore.markRetryAttempt(
                    withoutAck,
                    seenAt,
                    "SYNC_ACK_MISSING",
                    "The server did not acknowledge this record. It will be retried.",
                )
            }
            bagStore.deleteSyncedBefore(System.currentTimeMillis() - BagAckResolver.RETENTION_MILLIS)
            return BagSyncOutcome(response.acks)
        } catch (error: Exception) {
            // On any exception the whole batch is marked for retry with the error message, and the
            // exception is then rethrown to the caller.
            bagStore.markRetryAttempt(
                batch.map { it.id },
                System.currentTimeMillis(),
                "SYNC_NETWORK_ERROR",
                error.message,
            )
            throw error
        }
    }
}
