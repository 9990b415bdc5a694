/*
 * Dispatches one captured coroutine body by an integer case, and each case casts its constructor
 * arguments to the types it needs. The cases wrap a Room transaction, supply WorkManager
 * foreground info, track work constraints, forward a channel-backed flow, upload a document,
 * change a password and add a scanned bag after a delay. The document upload in case 2 runs case 5
 * as a nested block on the repository's IO dispatcher. The invoking scope is stored in a field
 * before dispatch, and cases 0 and 3 read it back, so invoke must run first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.work.CoroutineWorker
import app.veltanex.ApplyServerResultFunction
import app.error.ErrorContext
import app.error.ErrorMapper
import app.pickup.HcfViewModel
import app.pickup.BagAdded
import app.pickup.BagError
import app.pickup.MessageError
import app.pickup.UploadedState
import app.pickup.UploadingState
import app.location.report
import app.session.ContentUriSource
import app.session.HcfRepository
import app.ui.handlers.ErrorState
import app.ui.handlers.LoadingState
import app.ui.handlers.ProfileViewModel
import app.ui.handlers.SuccessState
import com.gallatro.mobile.network.model.ChangePasswordRequest
import com.gallatro.mobile.ui.scanner.QrScannerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs one of several coroutine bodies selected by [caseIndex].
 * Cases 0 to 3 take two captured values, cases 4 to 7 take three.
 */
class CoroutineBlock(
    private val caseIndex: kotlin.Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Set on every invoke and read with !! by runTransaction and emitFromChannel, and null until
     * the first invoke.
     */
    private var scope: CoroutineScope? = null

    /**
     * Any caseIndex outside 0 to 6, including negative values, falls through to case 7. The result
     * is whatever the chosen case returns: the block's result for case 0, the uploaded url value
     * for case 5, and Unit for the rest.
     */
    override suspend fun invoke(scope: CoroutineScope): kotlin.Any? {
        this.scope = scope
        return when (caseIndex) {
            0 -> runTransaction()
            1 -> runForeground()
            2 -> uploadAgreement()
            3 -> emitFromChannel()
            4 -> filterAndRun()
            5 -> uploadFile()
            6 -> changePassword()
            else -> addBagAfterDelay()
        }
    }

    /**
     * Requires a TransactionElement in the scope's context, or the !! throws before any
     * transaction begins. The element is acquired before beginTransaction and released in the
     * outer finally, so it is released even when beginTransaction or the block fails.
     */
    private suspend fun runTransaction(): kotlin.Any? {
        val database = firstArg as androidx.room.RoomDatabase
        val block = secondArg as ApplyServerResultFunction
        val transactionElement = scope!!.coroutineContext[TransactionElement]!!
        transactionElement.acquire()
        try {
            database.beginTransaction()
            try {
                // Hands the current continuation straight to the block. If the block returns the
                // suspension marker, this function suspends with the transaction still open and
                // resumes later with the block's real result.
                val result = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(it) }
                // Reached only when the block returns normally; a thrown exception skips it, so
                // endTransaction ends the transaction without marking it successful.
                database.setTransactionSuccessful()
                return result
            } finally {
                database.endTransaction()
            }
        } finally {
            if (run { transactionElement.release(); false }) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }

    /**
     * Completes the settable future with the worker's foreground info; if getForegroundInfo
     * throws, the future is not set here and the exception propagates.
     */
    private suspend fun runForeground(): kotlin.Any? {
        val setter = firstArg as androidx.work.impl.utils.futures.SettableFuture<Any?>
        val worker = secondArg as CoroutineWorker
        val info = worker.getForegroundInfo()
        setter.set(info)
        return kotlin.Unit
    }

    /**
     * Publishes an uploading state, reads a display name, then uploads through case 5 on the
     * repository's IO dispatcher. On success the url and name are saved under fixed saved-state
     * keys and an uploaded state is published. Any Exception is mapped, reported only when the
     * mapped error is reportable, and published as a message error instead of being rethrown.
     */
    private suspend fun uploadAgreement(): kotlin.Any? {
        val state = firstArg as HcfViewModel
        val context = state.appContext
        val uri = secondArg as Uri
        // Kept when the provider returns no cursor, an empty cursor or no display-name column.
        var name: kotlin.String = "document"
        state.mutableLocation.value = UploadingState.INSTANCE
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex gives -1 when the column is absent, so the name is read only with
                // a valid index on a first row.
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    name = cursor.getString(columnIndex)
                }
            }
            // The nested block queries the name again and performs the network upload off the
            // caller's dispatcher; its result is cast to String.
            val uploadedUrl = withContext(
                state.hcfRepository.ioDispatcher,
                CoroutineBlock(5, context, uri, state.hcfRepository)
            ) as kotlin.String
            state.savedStateHandle.set("rent_agreement_url", uploadedUrl)
            state.savedStateHandle.set("rent_agreement_name", name)
            state.mutableLocation.value = UploadedState(uploadedUrl, name)
            return kotlin.Unit
        } catch (e: Exception) {
            val error = ErrorMapper.fromGeneralThrowable(state.errorMapper, e)
            if (error.reportable) {
                state.errorReporter.report(
                    error = error,
                    reportableCause = e,
                    systemName = "MOBILE_HCF_DOCUMENT",
                    reason = "Agreement upload failed"
                )
            }
            state.mutableLocation.value = MessageError(error.toLogString())
            return kotlin.Unit
        }
    }

    /**
     * Produces the channel flow's values in the stored scope and forwards each element to the
     * collector until the channel closes.
     */
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun emitFromChannel(): kotlin.Any? {
        val collector = firstArg as FlowCollector<Any?>
        val channelFlow = secondArg as ChannelFlow<Any?>
        collector.emitAll(channelFlow.produceImpl(scope!!))
        return kotlin.Unit
    }

    /**
     * Keeps only the controllers whose hasConstraint matches the spec, tracks each one, and
     * combines their latest states. The first state that is not ConstraintsMet wins; otherwise the
     * result is ConstraintsMet. For example, with one controller met and one not met, the combined
     * value is the not-met state, and distinctUntilChanged drops repeats of the same value.
     */
    private suspend fun filterAndRun(): kotlin.Any? {
        val dispatcher = firstArg as androidx.work.impl.constraints.WorkConstraintsTracker
        val spec = secondArg as androidx.work.impl.model.WorkSpec
        val listener = thirdArg as androidx.work.impl.constraints.OnConstraintsStateChangedListener
        val requestedQ = dispatcher.controllers as List<*>
        val matchedHandlers = ArrayList<androidx.work.impl.constraints.controllers.ConstraintController>()
        for (element in requestedQ) {
            if ((element as androidx.work.impl.constraints.controllers.ConstraintController).hasConstraint(spec)) {
                matchedHandlers.add(element)
            }
        }
        val flows = ArrayList<Flow<*>>(matchedHandlers.size)
        for (handler in matchedHandlers) {
            flows.add(handler.track(spec.constraints))
        }
        val combined = kotlinx.coroutines.flow.combine(flows.map { it as Flow<androidx.work.impl.constraints.ConstraintsState> }) { states -> states.firstOrNull { it !is androidx.work.impl.constraints.ConstraintsState.ConstraintsMet } ?: androidx.work.impl.constraints.ConstraintsState.ConstraintsMet }.distinctUntilChanged()
        // collect suspends until the combined flow ends or this coroutine is cancelled, and the
        // listener is called on each distinct state until then.
        combined.collect { listener.onConstraintsStateChanged(spec, it) }
        return kotlin.Unit
    }

    /**
     * Uses the provider's MIME type, or a generic binary type when getType returns null, and the
     * same display-name lookup as case 2. A response without a url entry throws, and case 2's
     * catch turns that into a message error.
     */
    private suspend fun uploadFile(): kotlin.Any? {
        val repository = thirdArg as HcfRepository
        val uri = secondArg as Uri
        val context = firstArg as Context
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
        var name: kotlin.String = "document"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && index >= 0) {
                name = cursor.getString(index)
            }
        }
        val part = MultipartBody.Part.createFormData(
            "file",
            name,
            ContentUriSource(mimeType, contentResolver, uri)
        )
        val res = repository.hcfApi.uploadRentAgreement(part)
            .get("url") ?: throw Exception("Upload failed: No URL returned")
        return res
    }

    /**
     * Publishes a loading state, then sends the two captured strings as the current and new
     * password. A thrown call becomes an error state and ends the case. A successful response
     * clears the must-change-password flag before success is published. A failed response maps its
     * status code and error body text to an error state.
     */
    private suspend fun changePassword(): kotlin.Any? {
        val viewModel = firstArg as ProfileViewModel
        val errorMapper = viewModel.errorMapper
        val state = viewModel.mutableProfileState
        state.value = LoadingState.INSTANCE
        val result: retrofit2.Response<*>
        try {
            result = viewModel.profileApi.changePassword(
                ChangePasswordRequest(
                    currentPassword = secondArg as String,
                    newPassword = thirdArg as String
                )
            )
        } catch (e: Exception) {
            val error = ErrorMapper.fromThrowable(e, ErrorContext.PASSWORD_CHANGE)
            state.value = ErrorState(error.toLogString())
            return kotlin.Unit
        }
        // A second try covers the token store and the error-body read, which can throw after the
        // call itself returned.
        try {
            if (result.isSuccessful) {
                viewModel.authTokenStore.setMustChangePassword(false)
                state.value = SuccessState.INSTANCE
            } else {
                val code = result.code()
                val rawError = result.errorBody()?.string()
                val error = ErrorMapper.fromResponse(code, rawError, ErrorContext.PASSWORD_CHANGE)
                state.value = ErrorState(error.toLogString())
            }
        } catch (e: Exception) {
            val error = ErrorMapper.fromThrowable(e, ErrorContext.PASSWORD_CHANGE)
            state.value = ErrorState(error.toLogString())
        }
        return kotlin.Unit
    }

    /**
     * Waits 350 ms before scanning, then pops the back stack whatever the outcome. It shows a
     * toast for an added bag or a bag error; any other result shows nothing.
     */
    private suspend fun addBagAfterDelay(): kotlin.Any? {
        val fragment = firstArg as QrScannerFragment
        delay(350)
        val viewModel = fragment.getScannerViewModel()
        val payload: Any? = viewModel.scanBag(secondArg as kotlin.String, thirdArg as kotlin.Double?)
        // Taken before popBackStack, so the toasts that follow do not rely on the fragment's own
        // context.
        val applicationContext = fragment.requireContext().applicationContext
        NavHostFragment.findNavController(fragment).popBackStack()
        if (payload is BagAdded) {
            val entry = payload.entry
            // The event type only chooses the wording. Both messages format the weight with two
            // decimals in the default locale, so 2.5 shows as 2.50.
            val historyMessage = if (fragment.getScannerViewModel().eventType == "CBWTF_VERIFICATION") {
                "${entry.wasteCategory} bag added for verification • ${
                    String.format(
                        "%.2f",
                        entry.weightKg
                    )
                } kg"
            } else {
                "${entry.wasteCategory} bag added for pickup • ${
                    String.format(
                        "%.2f",
                        entry.weightKg
                    )
                } kg"
            }
            Toast.makeText(applicationContext, historyMessage, Toast.LENGTH_SHORT).show()
        } else if (payload is BagError) {
            // Errors use the long duration; added bags use the short one.
            Toast.makeText(applicationContext, payload.message, Toast.LENGTH_LONG).show()
        }
        return kotlin.Unit
    }
}
