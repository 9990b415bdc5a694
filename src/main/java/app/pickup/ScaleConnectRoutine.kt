/*
 * Cancels the current scan job, optionally disconnects the scale, then starts a new scan, sending
 * any failure to handleScaleError.
 */
package app.pickup

import app.scale.BluetoothScaleManager

internal suspend fun BagScanViewModel.connectScale(requirePower: Boolean) {
    scanJob.cancel()
    try {
        // If scaleService is of another type, this cast throws and the catch below reports it like
        // any connection failure.
        val manager = scaleService as BluetoothScaleManager
        if (requirePower) manager.disconnect()
        manager.startScan()
    } catch (e: Exception) {
        handleScaleError(e, "Unable to connect to the scale. Check that it is powered on and paired")
    }
}
