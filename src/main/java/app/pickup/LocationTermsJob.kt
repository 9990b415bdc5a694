package app.pickup

import androidx.work.i_2
import app.codec.ErrorMessages
import app.error.ErrorMapper
import com.gallatro.mobile.network.model.TermsResponse
import kotlinx.coroutines.withContext

/**
 * Coroutine body that loads either the current location (variant 0) or the
 * terms (any other variant) into the view model's state.
 */
class LocationTermsJob(
    private val variant: Int,
    private val repository: HcfViewModel,
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val flow = repository.mutableLocation
                // Set before the fetch so the UI shows progress; every path below replaces it with
                // a captured or error state.
                flow.value = LocationState.LocationLoading
                try {
                    val location = repository.locationHelper.fetchLocation()
                    // A null location does not throw, so it is turned into the GPS-001 message
                    // here.
                    flow.value = if (location != null) {
                        LocationState.CapturedState(location.latitude, location.longitude, location.accuracy)
                    } else {
                        LocationState.MessageErrorState(
                            ErrorMessages.create("GPS-001", "Unable to get the current location. Try again"),
                        )
                    }
                } catch (e: Exception) {
                    flow.value = LocationState.MessageErrorState(
                        ErrorMapper.fromGeneralThrowable(repository.errorMapper, e).toLogString(),
                    )
                }
            }
            else -> {
                val flow = repository.mutableSubmitResult
                // Reset to idle first so a stale loaded or error result is not shown while the
                // terms reload.
                flow.value = SubmitResult.TermsIdle
                try {
                    // Runs on the repository's I/O dispatcher; any exception thrown here ends up
                    // in TermsError.
                    val terms: TermsResponse = withContext(
                        repository.hcfRepository.ioDispatcher,
                        i_2(repository.hcfRepository, null, 4),
                    )
                    flow.value = SubmitResult.TermsLoaded(terms)
                } catch (e: Exception) {
                    flow.value = SubmitResult.TermsError(
                        ErrorMapper.fromGeneralThrowable(repository.errorMapper, e).toLogString(),
                    )
                }
            }
        }
    }
}
