/*
 * Runs bag synchronization as background work on the repository's own IO dispatcher. Any exception
 * causes a retry until the attempt limit is reached. After that, the error is mapped under the
 * SYNC context and queued as an error report, and the work still ends as a success.
 */
package com.gallatro.mobile.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.error.ErrorContext
import app.error.ErrorMapper
import kotlinx.coroutines.withContext
import app.location.ErrorReportQueue
import androidx.hilt.work.HiltWorker
import app.session.BagEventRepository
import app.session.BagSyncRepository

@HiltWorker
class SyncVeltaNexWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: BagEventRepository,
    private val errorMapper: ErrorMapper,
    private val errorReporter: ErrorReportQueue,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        try {
            // The cast is inside the try, so a repository that is not a BagSyncRepository takes
            // the same retry-then-report path as a failed sync.
            val bagSync = repository as BagSyncRepository
            withContext(bagSync.ioDispatcher) { app.scale.ScaleSessionWorker().syncVeltaNex(bagSync) }
        } catch (error: Exception) {
            if (runAttemptCount < MAX_ATTEMPTS) return ListenableWorker.Result.Retry()
            val appError = ErrorMapper.fromThrowable(error, ErrorContext.SYNC)
            errorReporter.submitReport(appError, error, "MOBILE_SYNC", "Bag synchronization exhausted retries")
        }
        // Both a completed sync and an exhausted-retry report reach this line, so WorkManager does
        // not schedule the job again.
        return ListenableWorker.Result.Success(Data.EMPTY)
    }

    companion object {
        private const val MAX_ATTEMPTS = 5
    }
}
