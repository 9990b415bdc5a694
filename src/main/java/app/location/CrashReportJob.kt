/*
 * Builds an AppError from the captured throwable and submits it with a crash tag through the
 * ErrorReportQueue; reportCrashWithTimeout bounds that submission in time.
 */
package app.location

import app.error.AppError
import kotlinx.coroutines.withTimeoutOrNull

class CrashReportJob(
    private val reporter: ErrorReportQueue,
    private val cause: Throwable
) {
    suspend fun reportCrash() {
        reporter.submitReport(
            AppError(
                "APP-001",
                "The app stopped unexpectedly",
                false,
                true,
                null, cause.message
            ),
            cause,
            "MOBILE_APP_CRASH",
            "Unhandled mobile crash: ${cause::class.java.simpleName}"
        )
    }

    suspend fun reportCrashWithTimeout() {
        // After 2,500 ms the report is cancelled and null is returned instead of throwing, so the
        // caller is never held longer than that.
        withTimeoutOrNull(2_500L) {
            reportCrash()
        }
    }
}
