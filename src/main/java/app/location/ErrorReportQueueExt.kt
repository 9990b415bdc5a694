/*
 * Kotlin extensions over ErrorReportQueue. Three suspend functions share one submit path, two
 * readers cast the queue's lists to MobileErrorReportRequest, and flush sends the queued reports
 * through the queue's api. flush guards itself with the queue's isFlushing flag, so only one flush
 * sends at a time. It removes a report only after its send returns without throwing.
 */
package app.location

import app.error.AppError
import com.gallatro.mobile.network.model.MobileErrorReportRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The queue's suspend entry points for Kotlin callers: ErrorReportQueue is Java, so its
 * continuation-taking methods are reached through these.
 */

/** Builds, queues and sends a report for the error (see ErrorReportQueue.submitReport). */
suspend fun ErrorReportQueue.submitReport(
    appError: AppError,
    throwable: Throwable?,
    component: String,
    description: String,
) {
    run {
        submitReport(appError, throwable, component, description)
    }
}

/** Same as [submitReport]; the name and parameter names the agreement upload uses. */
suspend fun ErrorReportQueue.report(
    error: AppError,
    reportableCause: Throwable?,
    systemName: String,
    reason: String,
) = submitReport(error, reportableCause, systemName, reason)

/** Same as [submitReport]; the name the workers use. */
suspend fun ErrorReportQueue.submit(
    appError: AppError,
    throwable: Throwable?,
    component: String,
    description: String,
) = submitReport(appError, throwable, component, description)

/** The queued reports, read under the queue lock. */
@Suppress("UNCHECKED_CAST")
fun ErrorReportQueue.pendingReports(): List<MobileErrorReportRequest> =
    getQueuedReports() as List<MobileErrorReportRequest>

/** The persisted queue as stored; callers that write it back hold the lock. */
@Suppress("UNCHECKED_CAST")
fun ErrorReportQueue.getQueue(): List<MobileErrorReportRequest> =
    loadQueue() as List<MobileErrorReportRequest>

/**
 * Sends the queued reports oldest first and removes each one the server accepted. Returns true
 * when the queue was drained; false when a send failed (the rest stay queued for the next run) or
 * another flush is already running.
 */
suspend fun ErrorReportQueue.flush(): Boolean {
    // compareAndSet claims the flag atomically. A second caller finds it true and returns false
    // without sending. The finally below always clears the flag, even on cancellation or an early
    // return.
    if (!isFlushing.compareAndSet(false, true)) return false
    try {
        // The list is read once, so reports queued while the loop runs wait for the next flush.
        for (report in pendingReports()) {
            try {
                run {
                    api.reportMobileError(report)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops, instead of being
                // counted as a failed send.
                throw e
            } catch (e: Exception) {
                // The first failure ends the loop. That report and every later one stay queued,
                // while the ones removed before it are gone.
                return false
            }
            // Removal is keyed by clientReportId and happens only after the send returned
            // normally.
            ErrorReportQueue.removeFromQueue(this, report.clientReportId)
        }
        return true
    } finally {
        isFlushing.set(false)
    }
}
