/*
 * Checks once a second, while its generation stays connected, how long ago the last reading
 * arrived. After 10 seconds without one, it marks the current reading stale and publishes a BT-007
 * error.
 */
package app.scale

import android.os.SystemClock
import app.error.AppError
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class WeightWatchdog(
    private val ctx: BluetoothScaleManager,
    private val generation: Long,
    private val monitoringStartedAtMs: Long,
) {
    suspend operator fun invoke() {
        while (currentCoroutineContext().isActive &&
            ctx.isCurrentGeneration(generation) &&
            ctx.connectionStateFlow.value == ConnectionState.CONNECTED
        ) {
            delay(1_000)
            val reading = ctx.readingFlow.value
            // Without any reading yet, the age counts from when monitoring started
            val age = SystemClock.elapsedRealtime() - (reading.receivedAtMs ?: monitoringStartedAtMs)
            // The STALE check stops the error being re-published every second. For example, a
            // reading received at 5,000 ms is flagged on the first tick at or after 15,000 ms.
            if (age >= 10_000L && reading.state != ReadingState.STALE) {
                ctx.readingFlow.value = ScaleReading.markStale(reading)
                ctx.errorFlow.value = AppError(
                    "BT-007",
                    "The scale is connected but no fresh weight is arriving. Check its display and data mode",
                    true, false, null, null,
                )
            }
        }
    }
}
