/*
 * Runs one of two suspending jobs, chosen by kind, as a callable that takes a CoroutineScope. Kind
 * 0 turns an AppError and an optional Throwable into a redacted, size-capped error report. It adds
 * the report to a preference-backed queue of at most 20 entries, unless the same fingerprint was
 * queued within ten minutes, and then flushes the queue on the IO dispatcher. Kind 1 logs in
 * through the repository's session, moves authState from processing to done or to an error state,
 * and sends one navigation event on eventChannel. The untyped fields are cast differently for each
 * kind, so a caller must fill them in the layout that kind expects.
 */
package app.location

import android.graphics.Bitmap
import android.os.Build
import app.error.AppError
import app.error.ErrorContext
import app.pickup.AuthRepository
import app.pickup.ErrorState
import app.pickup.ProcessingState
import app.pickup.ScanEvent
import app.pickup.LoginError
import app.pickup.IdleState
import app.pickup.LoginSuccessEvent
import app.pickup.DoneState
import com.gallatro.mobile.network.model.AuthResponse
import com.gallatro.mobile.network.model.MobileErrorReportRequest
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The meaning of each field depends on kind. For 0, payload is the AppError, cause is an optional
 * Throwable, owner is the ErrorReportQueue, tag is a source string and detail is a message. For 1,
 * owner is the AuthRepository, and tag and detail are the username and password.
 */
class SuspendTask(
    @JvmField var payload: Any?,
    @JvmField var cause: Any?,
    @JvmField val owner: Any?,
    @JvmField val tag: Any?,
    @JvmField val detail: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Builds a login task of kind 1 and leaves payload and cause null, because that branch never
     * reads them.
     */
    constructor(owner: AuthRepository, username: String, password: String) :
        this(null, null, owner, username, password, 1)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val error = payload as AppError
                // A non-reportable error ends here, so nothing is queued and the queue is not
                // flushed.
                if (!error.reportable) return Unit
                val throwable = cause as Throwable?
                val stackTrace = throwable?.let {
                    StringWriter().also { writer -> it.printStackTrace(PrintWriter(writer)) }.toString()
                }
                // The fingerprint joins the code, tag, exception class and top stack frame, so the
                // same failure from the same place gives the same key; detail is left out, so a
                // different message does not change it.
                val fingerprintSource = "${error.code}|${tag as String}|${throwable?.javaClass?.name.orEmpty()}|${throwable?.stackTrace?.firstOrNull()?.toString().orEmpty()}"
                // Only the first 8 digest bytes are kept, each written as two lowercase hex
                // digits, which gives a 16-character key.
                val fingerprint = MessageDigest.getInstance("SHA-256").digest(fingerprintSource.toByteArray(Charsets.UTF_8))
                    .take(8)
                    .joinToString(separator = "") { "%02x".format(it) }
                val q = owner as ErrorReportQueue
                // Fall back to the fingerprint of the newest queued report when none is remembered yet
                val lastFingerprint = q.pendingReport.get()
                    ?: q.pendingReports().lastOrNull()?.metadata?.takeIf { it.contains(fingerprint) }?.let { fingerprint }
                // A missing timestamp reads as 0, so the window has already passed on first use.
                // For example, the same fingerprint again after 240000 ms is skipped, while the
                // same one after 600000 ms, or any new fingerprint, is queued.
                val lastReportAt = q.preferences.getLong("mobile_error_report_last_at_v2", 0L)
                // The same error is queued again only after ten minutes
                if (lastFingerprint != fingerprint ||
                    System.currentTimeMillis() - lastReportAt >= 600_000L
                ) {
                    // Every text field is capped, and the stack trace and technical message go
                    // through the secret and bearer patterns before truncation, so redaction sees
                    // the whole text.
                    val request = MobileErrorReportRequest(
                        "$tag: $detail".take(255),
                        stackTrace?.let {
                            ErrorReportQueue.BEARER_REGEX.replace(
                                ErrorReportQueue.SECRET_REGEX.replace(it, "\$1=[REDACTED]"),
                                "Bearer [REDACTED]",
                            )
                        }?.take(20_000),
                        ("App 1.9 (10); build=release; " +
                            "manufacturer=${Build.MANUFACTURER}; model=${Build.MODEL}; android=${Build.VERSION.RELEASE}; sdk=${Build.VERSION.SDK_INT}").take(2_000),
                        error.code,
                        error.technicalMessage?.let {
                            ErrorReportQueue.BEARER_REGEX.replace(
                                ErrorReportQueue.SECRET_REGEX.replace(it, "\$1=[REDACTED]"),
                                "Bearer [REDACTED]",
                            )
                        }?.take(5_000),
                        (tag as String).take(50),
                        "ERROR",
                        "1.9 (10)",
                        UUID.randomUUID().toString(),
                        q.gson.toJson(
                            mapOf("traceId" to error.traceId, "retryable" to error.retryable, "fingerprint" to fingerprint),
                        ).take(10_000),
                    )
                    // The read, append and write happen under q.lock with commit(), so two tasks
                    // holding this lock cannot interleave. takeLast(20) drops the oldest entry
                    // when a 21st arrives.
                    synchronized(q.lock) {
                        val queue = (q.getQueue() + request).takeLast(20)
                        q.preferences.edit().putString("mobile_error_report_queue_v2", q.gson.toJson(queue)).commit()
                    }
                    // The fingerprint and time are saved only after an enqueue, so a skipped
                    // report does not move the window forward.
                    q.pendingReport.set(fingerprint)
                    q.preferences.edit().putLong("mobile_error_report_last_at_v2", System.currentTimeMillis()).apply()
                }
                // The flush runs even when this report was suppressed, so entries queued earlier
                // still get a flush attempt.
                withContext(Dispatchers.IO) {
                    q.flush()
                }
                return Unit
            }
            1 -> {
                val owner = this.owner as AuthRepository
                val _loginState = owner.eventChannel
                val _error = owner.authState
                // Processing is set before the call, so observers see it for the whole attempt.
                _error.value = ProcessingState.INSTANCE
                try {
                    val session = owner.authRepository
                    // Login runs on the session's ioDispatcher. If it throws, the done state, the
                    // event state and the send are all skipped.
                    val auth: AuthResponse = withContext(session.ioDispatcher) {
                        session.login(tag as String, detail as String)
                    }
                    _error.value = DoneState.INSTANCE
                    owner.eventState.value = ScanEvent.FIRST
                    // Token registration runs on its own and does not delay navigation; its
                    // failures never reach the catch below.
                    // (AuthRepository registers no push token)
                    // A null flag is treated as false and goes to home.
                    if (auth.mustChangePassword == true) {
                        _loginState.send(IdleState.INSTANCE)
                    } else {
                        _loginState.send(LoginSuccessEvent.INSTANCE)
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown, so leaving the scope stops the task instead of
                    // showing a login error.
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    val appError = app.error.ErrorMapper.fromThrowable(e, ErrorContext.LOGIN)
                    // Codes are matched by set membership: for example, AUTH-005 becomes
                    // INVALID_CREDENTIALS, NET-003 becomes NETWORK_ERROR, and any code not listed
                    // becomes SERVER_ERROR.
                    val loginError = when (appError.code) { in setOf("AUTH-001", "AUTH-005", "INVALID_CREDENTIALS") -> LoginError.INVALID_CREDENTIALS; in setOf("AUTH-002", "ACCOUNT_DISABLED") -> LoginError.ACCOUNT_INACTIVE; in setOf("AUTH-004", "ACCOUNT_LOCKED") -> LoginError.ACCOUNT_LOCKED; in setOf("NET-001", "NET-002", "NET-003", "NET-004") -> LoginError.NETWORK_ERROR; else -> LoginError.SERVER_ERROR }
                    if (appError.reportable) {
                        // Only reportable errors are submitted, with the source MOBILE_AUTH; the
                        // UI error state below is set either way.
                        owner.errorReporter.submitReport(appError, e, "MOBILE_AUTH", "Login failed unexpectedly")
                    }
                    // The state keeps both the mapped LoginError and the full AppError.
                    _error.value = ErrorState(loginError, appError)
                }
                return Unit
            }
            // Only kinds 0 and 1 are constructed.
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
