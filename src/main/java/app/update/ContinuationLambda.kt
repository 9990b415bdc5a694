/*
 * Runs one of three coroutine jobs in a single suspend lambda, with kind choosing the job and
 * input, flag and owner cast to that job's arguments. The update branch awaits update info, drops
 * results from outdated attempts, and reports the outcome or failure to the view model. The
 * location branch awaits a one-shot location request that can be cancelled. The error branch sends
 * queued reports in order, and an atomic flag keeps a second drain from running at the same time.
 */
package app.update

import app.location.ErrorReportQueue
import app.location.LocationFetcher
import app.location.getQueue
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * Coroutine block shared by several callers; [kind] selects which one runs:
 * 0 checks for an app update, 1 fetches the current location, 2 sends queued error reports.
 */
class ContinuationLambda(
    val kind: Int,
    var input: Any?,
    var flag: Int,
    val owner: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes kind at 2, so input and flag are not used by that branch.
     */
    constructor(
        owner: ErrorReportQueue
    ) : this(2, null, 0, owner)

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val updateHelper = input as AppUpdateViewModel
                // flag holds the attempt number taken at launch; if the check began as attempt 3
                // and attemptCount is now 4, the result is dropped and Unit is returned.
                val checkId = flag
                val updateTask = owner as ProfileState
                try {
                    val updateInfo = updateHelper.appUpdateManager.appUpdateInfo.await()
                    if (updateHelper.attemptCount != checkId) return Unit
                    updateHelper.handleUpdateInfo(updateInfo, updateHelper.forceCheckPending)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the coroutine is not reported as a failed
                    // update.
                    throw e
                } catch (e: Exception) {
                    if (updateHelper.attemptCount != checkId) return Unit
                    val currentState = updateTask.status
                    if (currentState in AppUpdateViewModel.IN_PROGRESS_STATES) return Unit
                    // The failure counts as persistent if either the view model or the task asked
                    // for a forced check.
                    val persistent = updateHelper.forceCheckPending || updateTask.forced
                    updateHelper.onUpdateFailed(e, persistent)
                } finally {
                    // Runs on every exit, including the early returns, so a dropped result still
                    // clears both flags.
                    updateHelper.checking = false
                    updateHelper.forceCheckPending = false
                }
                Unit
            }
            1 -> {
                val locationFetcher = input as LocationFetcher
                val priority = flag
                val tokenSource = owner as CancellationTokenSource
                // The result of the awaited location task is what the lambda returns, and the
                // token lets the caller cancel it.
                locationFetcher.database.getCurrentLocation(priority, tokenSource.token).await()
            }
            else -> {
                val errorReportQueue = owner as ErrorReportQueue
                // While another drain holds the flag, this call only reports whether the queue is
                // empty right now.
                if (!errorReportQueue.isSending.compareAndSet(false, true)) return errorReportQueue.getQueue().isEmpty()
                // Stays true only while every report was either sent or dropped as rejected
                var allSent = true
                try {
                    while (true) {
                        // Always reads the head, because each success or rejection removes that
                        // report and so moves the loop forward.
                        val request = errorReportQueue.getQueue().firstOrNull()
                        if (request == null) {
                            break
                        }
                        try {
                            errorReportQueue.api.reportMobileError(request)
                            ErrorReportQueue.removeFromQueue(errorReportQueue, request.clientReportId)
                        } catch (e: HttpException) {
                            val code = e.code()
                            // Client errors other than auth failures will never succeed, so the report is dropped
                            if (code in 400..499 && code != 401 && code != 403) {
                                ErrorReportQueue.removeFromQueue(errorReportQueue, request.clientReportId)
                            } else {
                                allSent = false
                                break
                            }
                        } catch (e: Exception) {
                            allSent = false
                            break
                        }
                    }
                } finally {
                    errorReportQueue.isSending.set(false)
                }
                // False if any send stopped the loop.
                allSent && errorReportQueue.getQueue().isEmpty()
            }
        }
    }
}
