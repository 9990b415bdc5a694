/*
 * Runs one of two loads chosen by variant, and each load writes to its own view model flow.
 * Variant 0 sets LocationLoading on mutableProfile, then sets CapturedState or MessageErrorState2.
 * Any other variant sets TermsIdle on mutableSubmitResult, fetches the latest terms on the IO
 * dispatcher, then sets TermsLoaded or TermsError. In both branches, exceptions become error
 * states through the view model's errorMapper.
 */
package app.pickup

import app.codec.ErrorCodes
import app.error.ErrorMapper
import com.gallatro.mobile.network.model.TermsResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads either the current location (variant 0) or the
 * terms (any other variant) into the view model's state.
 */
class LocationTermsJob(
    private val repository: HcfViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val flow = repository.mutableProfile
                flow.value = LocationLoading.INSTANCE
                try {
                    val location = repository.locationHelper.fetchLocation()
                    // A null location from fetchLocation is not an exception, so it is handled
                    // here with the formatted GPS-001 message.
                    flow.value = if (location != null) {
                        CapturedState(location.latitude, location.longitude, location.accuracy)
                    } else {
                        MessageErrorState2(
                            ErrorCodes.format("GPS-001", "Unable to get the current location. Try again"),
                        )
                    }
                } catch (e: Exception) {
                    flow.value = MessageErrorState2(
                        ErrorMapper.fromGeneralThrowable(repository.errorMapper, e).toLogString(),
                    )
                }
            }
            else -> {
                val flow = repository.mutableSubmitResult
                flow.value = TermsIdle.INSTANCE
                try {
                    // The fetch runs on the repository's ioDispatcher, and this call passes null
                    // to getLatestTerms.
                    val terms: TermsResponse = withContext(
                        repository.hcfRepository.ioDispatcher,
                        { repository.hcfRepository.hcfApi.getLatestTerms(null) },
                    )
                    // TermsLoaded carries the terms whose version HcfRegistrationJob later sends
                    // as termsVersion.
                    flow.value = TermsLoaded(terms)
                } catch (e: Exception) {
                    flow.value = TermsError(
                        ErrorMapper.fromGeneralThrowable(repository.errorMapper, e).toLogString(),
                    )
                }
            }
        }
    }
}
