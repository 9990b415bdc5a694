/*
 * Reacts to three scale events: Bluetooth switched off, link lost, and pairing removed. The
 * switched-off and unpaired paths first bump the connection generation so running loops see
 * themselves superseded. They then cancel jobs, close the socket, clear weight and device name,
 * and publish an error code. Only a lost link can lead to a reconnect, and that reconnect does not
 * fire its first attempt immediately.
 */
package app.scale

internal class ScaleDisconnectHandler(private val ctx: BluetoothScaleManager) {
    suspend fun onBluetoothDisabled() {
        // Skipped only when the state is already disconnected and the user chose that disconnect,
        // so a deliberate disconnect does not become an error.
        if (ctx.connectionStateFlow.value != ConnectionState.DISCONNECTED ||
            !ctx.userDisconnected
        ) {
            ctx.connectionGeneration.incrementAndGet()
            ctx.cancelJobs()
            ctx.closeSocket(null)
            ctx.weightFlow.value = null
            ctx.readingFlow.value = ScaleReading(2)
            ctx.deviceNameFlow.value = null
            ctx.setErrorState(
                code = "BT-002",
                message = "Bluetooth is turned off. Turn it on to reconnect the scale",
            )
        }
    }

    suspend fun onConnectionLost() {
        if (!ctx.userDisconnected &&
            ctx.preferenceStore.prefs.getBoolean("preferred_scale_auto_reconnect", true)
        ) {
            ctx.autoReconnect(
                immediateFirstAttempt = false,
            )
        }
    }

    suspend fun onPairingRemoved() {
        ctx.connectionGeneration.incrementAndGet()
        // Marks the disconnect as deliberate, so onConnectionLost will not start a reconnect
        // afterwards.
        ctx.userDisconnected = true
        ctx.cancelJobs()
        ctx.closeSocket(null)
        ctx.preferenceStore.clearPreferredScale()
        ctx.weightFlow.value = null
        ctx.readingFlow.value = ScaleReading(2)
        ctx.deviceNameFlow.value = null
        ctx.setErrorState(
            code = "BT-005",
            message = "The saved scale is no longer paired. Pair it again, then choose Connect Scale",
        )
    }
}
