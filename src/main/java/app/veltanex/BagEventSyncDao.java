/*
 * Contract for storing bag events and tracking their sync. The write methods take a Continuation
 * last and return Object, which is how suspend functions look from Java. getPending, pendingCount
 * and terminalCount expose their queries as Flows.
 */
package app.veltanex;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.UUID;

public interface BagEventSyncDao {
    Object applyServerResult(List pendingIds, List terminalEntities, long nowMs, Continuation continuation);
    Object deleteSyncedBefore(long olderThanTs, Continuation continuation);
    Flow<List<com.gallatro.mobile.database.entity.BagEventEntity>> getPending();
    Object markRetryAttempt(List pendingIds, long nowMs, String errorCode, String errorMessage, Continuation continuation);
    Object markSyncedAt(List pendingIds, long nowMs, Continuation continuation);
    Object markTerminal(UUID id, String errorCode, String errorMessage, long nowMs, Continuation continuation);
    Flow pendingCount();
    Flow terminalCount();
    Object upsertAll(List events, Continuation continuation);
}
