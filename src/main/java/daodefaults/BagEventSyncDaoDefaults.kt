package daodefaults

import app.veltanex.BagEventSyncDao
import app.veltanex.TerminalBagFailure
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
        // The DAO is a Java interface that takes the continuation explicitly.
        if (syncedIds.isNotEmpty()) {
            suspendCoroutineUninterceptedOrReturn<Any?> { dao.markSyncedAt(syncedIds, syncedAt, it) }
        }
        for (failure in terminalFailures) {
            suspendCoroutineUninterceptedOrReturn<Any?> {
                dao.markTerminal(failure.id, failure.errorCode, failure.message, syncedAt, it)
            }
        }
    }
}
