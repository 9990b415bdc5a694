/*
 * Applies a server sync result to local bag events through the DAO: acknowledged ids get a single
 * bulk synced mark, then each rejected event gets its own terminal mark with its error code and
 * message.
 */
package daodefaults

import app.veltanex.BagEventSyncDao
import app.veltanex.TerminalBagFailure
import java.util.UUID

/**
 * The body of BagEventSyncDao.applyServerResult: the acknowledged rows are marked synced and each
 * rejected row TERMINAL, all at the same timestamp. The DAO runs it inside one transaction.
 */
object BagEventSyncDaoDefaults {
    @JvmStatic
    suspend fun applyServerResult(
        dao: BagEventSyncDao,
        syncedIds: List<UUID>,
        terminalFailures: List<TerminalBagFailure>,
        syncedAt: Long,
    ) {
        // An empty id list skips the bulk call entirely, and terminal failures are still applied.
        if (syncedIds.isNotEmpty()) dao.markSyncedAt(syncedIds, syncedAt)
        // Failures are written one call at a time, in list order.
        for (failure in terminalFailures) {
            dao.markTerminal(failure.id, failure.errorCode, failure.message, syncedAt)
        }
    }
}
