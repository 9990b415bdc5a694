/*
 * Drives a Bluetooth scale connection and an app update check as suspend functions over shared
 * manager state. Both connect paths call connectWithRetries with the same retry argument.
 * connectAndReport then posts its own error and schedules a reconnect when the device stays
 * unreachable. checkForUpdates chooses between the cached release manifest, a pending download and
 * a fresh fetch. It always clears the manager's in-progress and forced flags when it ends.
 */
package app.scale

import android.bluetooth.BluetoothDevice
import androidx.core.content.edit
import app.error.AppError
import app.release.ReleaseManifestParser
import app.update.DownloadStatus
import app.update.UpdateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DeviceConnectCoroutine(
    private val scale: BluetoothScaleManager,
    private val device: BluetoothDevice,
    private val timestamp: Long
) {
    suspend fun connect() {
        // With emitErrorOnFailure set, reporting a failed connection is left to
        // connectWithRetries.
        scale.connectWithRetries(
            device,
            timestamp,
            3,
            ConnectionState.CONNECTING,
            emitErrorOnFailure = true,
            attemptIndex = 0
        )
    }

    suspend fun connectAndReport() {
        val connected = scale.connectWithRetries(
            device,
            timestamp,
            3,
            ConnectionState.CONNECTING,
            emitErrorOnFailure = false,
            attemptIndex = 0
        )
        // The generation check keeps a superseded attempt, started with an older timestamp, from
        // changing the current state.
        if (!connected && scale.isCurrentGeneration(timestamp)) {
            scale.connectionStateFlow.value = ConnectionState.RECONNECTING
            scale.errorFlow.value = AppError(
                "BT-006",
                "The saved scale is unavailable. Reconnecting automatically when it is powered on",
                true, false, null, null
            )
            // The previous connect job is cancelled before the new one is stored, so one reconnect
            // loop runs at a time.
            scale.connectJob?.cancel()
            scale.connectJob = scale.scope.launch { scale.scheduleReconnect(device, timestamp) }
        }
    }

    suspend fun checkForUpdates(manager: UpdateManager) {
        try {
            val preferences = manager.prefs
            val cachedRelease = preferences.getString("release", null)?.let {
                // A cached manifest that fails to parse counts as no cache.
                runCatching { ReleaseManifestParser.parseManifest(it) }.getOrNull()
            }
            // For a cached versionCode of 10 or less, the download is reset and control falls
            // through to the age check below rather than returning.
            if (cachedRelease != null && cachedRelease.versionCode <= 10) {
                manager.checkForUpdates()
                withContext(Dispatchers.IO) { UpdateManager.resetDownload(manager) }
            } else if (cachedRelease != null && preferences.getLong("download_id", -1) != -1L) {
                manager.updateInfo = cachedRelease
                if (UpdateManager.startDownload(manager, cachedRelease)) {
                    UpdateManager.resumeDownloadIfNeeded(manager)
                    return
                }
            }
            val lastCheck = preferences.getLong("last_check", 0L)
            val now = System.currentTimeMillis()
            // Reuse the cached release if it was checked within the last six hours
            if (!manager.forced && cachedRelease != null && now in lastCheck until lastCheck + 21600000L) {
                manager.updateInfo = cachedRelease
                UpdateManager.publishAvailable(manager, cachedRelease, false)
                return
            }
            manager.stateHolder.invoke(
                manager.currentState.invoke().copy(
                    status = DownloadStatus.CHECKING,
                    forced = manager.forced
                )
            )
            val manifest = UpdateManager.fetchManifest(manager)
            val release = ReleaseManifestParser.parseManifest(manifest)
            // The raw manifest text is cached, not the parsed object, and is parsed again on the
            // next call.
            preferences.edit {
                putString("release", manifest)
                putLong("last_check", now)
            }
            manager.updateInfo = release
            UpdateManager.publishAvailable(manager, release, manager.forced)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            UpdateManager.postFailure(manager, manager.forced)
        } finally {
            // These run on every exit, including early returns, so a forced check applies to one
            // call only.
            manager.checkInProgress = false
            manager.forced = false
        }
    }
}
