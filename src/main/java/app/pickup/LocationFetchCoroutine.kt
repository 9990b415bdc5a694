/*
 * Runs one of several background jobs for a scale-and-location view model, picked by an integer
 * case index: collecting scale readings, disconnecting or reconnecting the scale, getting a GPS
 * fix, or fetching routes. The launch class passes its stored index and owner to the dispatcher
 * function. That function writes its outcomes into the owner's shared fields: lastWeight,
 * errorState and gpsStatus.
 */
package app.pickup

import app.codec.ErrorCodes as ErrorCodeFormatter
import app.error.AppError
import app.error.ErrorMapper
import app.location.LocationError
import app.location.LocationFailure
import app.location.LocationSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background work of [ScanWeighViewModel], chosen by [caseIndex].
 * Only the route fetch yields a value; every other job yields [Unit].
 */
private suspend fun LocationFetchCoroutine(caseIndex: Int, owner: BagScanViewModel): Any? {
    when (caseIndex) {
        // Collecting suspends for as long as the flow emits, and each new reading overwrites
        // lastWeight.
        0 -> owner.scale.readingFlow.collect { reading -> owner.lastWeight = reading }
        1 -> {
            // The stored weight is cleared before disconnecting, so no stale reading outlives the
            // connection.
            owner.lastWeight = null
            owner.scale.disconnect()
        }
        2 -> {
            // Any shown error is reset before the attempt, and a failure is reported through
            // handleScaleError with a fixed message.
            owner.errorState.value = null
            try {
                owner.scale.autoReconnect(true)
            } catch (e: Exception) {
                owner.handleScaleError(e, "Unable to reconnect to the saved scale")
            }
        }
        3 -> {
            owner.errorState.value = null
            try {
                // Same reconnect with false, but a failure leaves errorState empty.
                owner.scale.autoReconnect(false)
            } catch (e: Exception) {
                // Failures are ignored here.
            }
        }
        4 -> owner.apply {
            // Status returns to idle first, so an old fix or error is not kept while the lookup
            // runs.
            gpsStatus.value = LocationIdle.INSTANCE
            try {
                val result = locationFetcher.getBestLocation()
                when (result) {
                    is LocationSuccess -> gpsStatus.value = LocationReady(result.location.latitude, result.location.longitude, result.location.accuracy)
                    is LocationFailure -> {
                        val message = when (result.reason) {
                            LocationError.PERMISSION_DENIED -> "Location permission is required. Allow precise location in Settings"
                            LocationError.LOCATION_DISABLED -> "Location Services are off. Turn on GPS and try again"
                            LocationError.TIMEOUT -> "A GPS fix could not be obtained. Move near an open area and retry"
                        }
                        // Only a denied permission gets PERM-001; disabled services and timeouts
                        // share GPS-001.
                        val code = if (result.reason == LocationError.PERMISSION_DENIED) "PERM-001" else "GPS-001"
                        gpsStatus.value = app.pickup.LocationError(ErrorCodeFormatter.format(code, message))
                    }
                }
            } catch (e: Exception) {
                val error: AppError = ErrorMapper.fromGeneralThrowable(errorMapper, e)
                // A thrown error mapped to PERM-001 keeps its own log text; any other error
                // becomes the generic GPS-001 message.
                val text = if (error.code == "PERM-001") error.toLogString() else ErrorCodeFormatter.format("GPS-001", "Unable to obtain the current location")
                gpsStatus.value = app.pickup.LocationError(text)
            }
        }
        // This case returns early with a value, or with null when the fetch yields none.
        5 -> return owner.routeRepository.fetchRoutes().getOrNull()
        else -> owner.scale.unregisterScanReceiver()
    }
    // Every other case ends here with Unit, including any index outside 0 to 5, which unregisters
    // the scan receiver.
    return Unit
}

/** Launch block of [BagScanViewModel] for [LocationFetchCoroutine]. */
class LocationFetchCoroutine(
    private val owner: BagScanViewModel,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocationFetchCoroutine(caseIndex, owner)
    }
}
