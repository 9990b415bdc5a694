package app.location

import app.error.AppError
import kotlinx.coroutines.withTimeoutOrNull

class CrashReportJob(
    private val reporter: ErrorReportQueue,
    private val cause: Throwable
) {
    suspend fun reportCrash() {
        reporter.submitReport(
            error = AppError(
                "APP-001",
                "The app stopped unexpectedly",
                false,
                true,
                cause.message
            ),
            throwable = cause,
            eventType = "MOBILE_APP_CRASH",
            message = "Unhandled mobile crash: ${cause::class.java.simpleName}"
        )
    }

    suspend fun reportCrashWithTimeout() {
        // After 2.5 seconds the report is dropped without an error, so the crash path is never
        // held up longer.
        withTimeoutOrNull(2_500L) {
            reportCrash()
        }
    }
}
