/*
 * Drains the error report queue as a background job on the IO dispatcher. The job succeeds when
 * flush returns true, asks WorkManager to retry otherwise, and fails once the attempt limit is
 * reached.
 */
package com.gallatro.mobile.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.ErrorReportQueue
import app.location.flush
import androidx.hilt.work.HiltWorker

@HiltWorker
class FlushErrorReportsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val reporter: ErrorReportQueue,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val drained = withContext(Dispatchers.IO) { reporter.flush() }
        return when {
            drained -> ListenableWorker.Result.Success(Data.EMPTY)
            // runAttemptCount is 0 on the first run, so with MAX_ATTEMPTS 5, runs 0 through 4 can
            // retry and the sixth run (count 5) returns Failure if flush is still false.
            runAttemptCount < MAX_ATTEMPTS -> ListenableWorker.Result.Retry()
            else -> ListenableWorker.Result.Failure()
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 5
    }
}
