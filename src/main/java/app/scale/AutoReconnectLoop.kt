/*
 * Keeps trying to reconnect a dropped scale, waiting a growing back-off before each single-try
 * connect. It stops once connected, when the coroutine is cancelled, when a newer connection
 * generation takes over, when Bluetooth is off, or when auto-reconnect is turned off in
 * preferences.
 */
package app.scale

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class AutoReconnectLoop(
    private val ctx: BluetoothScaleManager,
    private val generation: Long,
    private val device: BluetoothDevice,
) {
    suspend operator fun invoke() {
        var attempt = 0
        while (currentCoroutineContext().isActive && ctx.isCurrentGeneration(generation) && ctx.preferenceStore.prefs.getBoolean("preferred_scale_auto_reconnect", true)) {
            // Back-off grows with the attempt count, capped at the last table entry
            delay(ReconnectBackoff.delaysMs[attempt.coerceIn(0, 4)])
            // Checked again after the wait, because a newer connect or disconnect may have bumped
            // the generation while this loop slept.
            if (!ctx.isCurrentGeneration(generation)) return
            val adapter = ctx.bluetoothAdapter ?: return
            if (!adapter.isEnabled) return
            val connected = ctx.connectWithRetries(
                device = device,
                generation = generation,
                maxRetries = 1,
                state = ConnectionState.RECONNECTING,
                emitErrorOnFailure = false,
                attemptIndex = attempt,
            )
            if (connected) return
            // The guard stops the counter from overflowing. Because the table index is coerced to
            // 4, every attempt from 4 up uses the same delay.
            if (attempt < Int.MAX_VALUE) attempt += 1
        }
    }
}
