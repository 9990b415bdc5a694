/*
 * Drives in-app updates through Play Core and publishes the outcome as a ProfileState in a
 * StateFlow for the UI. When an UpdateController is present, checks, dismissals and update starts
 * are handed to it. Otherwise checkForUpdate and runUpdateFlow fetch appUpdateInfo and pass it to
 * handleUpdateInfo, which turns availability, install status, priority and staleness into a
 * status, an update type and a visibility flag. Install progress arrives through
 * onInstallStateChanged, and dismissals are kept in shared preferences so a dismissed version
 * stays hidden for a day. The checking and updateRunning flags and attemptCount keep a background
 * check and a started flow from overwriting each other's state.
 */
package app.update

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.tasks.await
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

open class AppUpdateViewModel(application: Application) : ViewModel() {

    internal val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(application)
    /**
     * Set while a background check is in flight, so further calls only record a pending force flag
     * instead of launching another check.
     */
    internal var checking = false
    private var updateRunning = false

    /**
     * Records that a caller asked for a forced check while one was already running; the running
     * check consumes and clears it when it finishes.
     */
    internal var forceCheckPending = false
    /**
     * Incremented on each runUpdateFlow start; a check compares it with its own snapshot and
     * discards its result if a flow started in the meantime.
     */
    internal var attemptCount = 0

    // Dismissals made while an update was ready or downloading
    private var readyToInstall = false
    private var wasDownloading = false

    // Persisted dismiss tracking
    private val preferences = application.getSharedPreferences("app_updates", Context.MODE_PRIVATE)

    protected val uiState = MutableStateFlow(ProfileState())
    val uiStateFlow: StateFlow<ProfileState> = uiState.asStateFlow()

    // Update controller that takes over checks, starts and dismissals when present.
    val updateController: UpdateController? =
        UpdateController(application, viewModelScope,
            { uiState.value },
            { uiState.value = it }
        )

    // Play Core install listener
    private val installListener =
        InstallStateUpdatedListener { onInstallStateChanged(it.installStatus(), it.bytesDownloaded(), it.totalBytesToDownload()) }

    override fun onCleared() {
        if (updateController == null) {
            appUpdateManager.unregisterListener(installListener)
        }
    }

    /**
     * Maps a Play Core install status code to a DownloadStatus and recomputes progress and
     * visibility; unknown codes return early and leave the state untouched. A cancelled install
     * counts as a dismissal and falls back to AVAILABLE.
     */
    fun onInstallStateChanged(statusInt: Int, bytesDownloaded: Long, totalBytes: Long) {
        val status = when (statusInt) {
            InstallStatus.PENDING -> DownloadStatus.PENDING
            InstallStatus.DOWNLOADING -> DownloadStatus.DOWNLOADING
            InstallStatus.DOWNLOADED -> DownloadStatus.READY
            InstallStatus.INSTALLING -> DownloadStatus.INSTALLING
            InstallStatus.INSTALLED -> DownloadStatus.CURRENT
            InstallStatus.FAILED -> DownloadStatus.FAILED
            InstallStatus.CANCELED -> {
                dismissUpdate()
                DownloadStatus.AVAILABLE
            }
            else -> return
        }
        val current = uiState.value
        // Progress is a whole percentage clamped to 0..100, or null when the total is unknown;
        // e.g. 30 of 120 bytes gives 25.
        val progress = if (totalBytes <= 0) null
            else (bytesDownloaded.coerceAtLeast(0).toDouble() / totalBytes * 100).toInt().coerceIn(0, 100)
        // Keyed on the declaration order of DownloadStatus
        val shouldShow = when (status.ordinal) {
            // Ordinals 2 and 3 are never shown, 5 and 6 stay hidden after a dismissal made during
            // a download, and 8 stays hidden after a dismissal made while ready; every other
            // status is shown.
            2, 3 -> false
            5, 6 -> !wasDownloading
            8 -> !readyToInstall
            else -> true
        }
        // Any earlier message is cleared on every install event.
        uiState.value = current.copy(status = status, progress = progress, show = shouldShow, message = null)
    }

    /**
     * Runs at most one background check at a time; a forced call made during a running check is
     * folded into that check's result. Only idle, current, unavailable or failed states switch to
     * CHECKING, so an offered or downloading update stays on screen while the check runs.
     */
    open fun checkForUpdate(force: Boolean) {
        updateController?.let { it.checkForUpdates(force); return }
        forceCheckPending = forceCheckPending || force
        if (checking || updateRunning) return

        checking = true
        val previous = uiState.value
        if (previous.status in setOf(DownloadStatus.IDLE, DownloadStatus.CURRENT, DownloadStatus.UNAVAILABLE, DownloadStatus.FAILED)) {
            uiState.value = previous.copy(status = DownloadStatus.CHECKING, show = force)
        }

        // If runUpdateFlow starts before the await returns, attemptCount changes and this check's
        // result is dropped so it cannot overwrite the flow's state.
        val startAttempt = attemptCount

        viewModelScope.launch {
            // Keep showing download progress if the check fails mid-download
            val previousIsDownloading = previous.status == DownloadStatus.DOWNLOADING || previous.status == DownloadStatus.PENDING
            try {
                val info = appUpdateManager.appUpdateInfo.await()
                val isForce = forceCheckPending
                // Cleared before the attempt comparison, so even a dropped result consumes the
                // pending force request.
                forceCheckPending = false
                if (attemptCount != startAttempt) return@launch
                handleUpdateInfo(info, isForce)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not reported as an update failure.
                throw e
            } catch (e: Exception) {
                val isForce = forceCheckPending
                forceCheckPending = false
                if (attemptCount != startAttempt) return@launch
                // A failed check during a download restores the earlier snapshot instead of
                // reporting a failure.
                if (previousIsDownloading) uiState.value = previous.copy(show = isForce)
                else onUpdateFailed(e, isForce)
            } finally {
                // Reset in finally so a cancelled or failed check never blocks later checks.
                checking = false
            }
        }
    }

    /**
     * Builds a new state from Play Core update info. A developer-triggered update already in
     * progress is shown as an immediate update, an active download is handed to
     * onInstallStateChanged, and otherwise availability chooses between AVAILABLE, UNAVAILABLE and
     * CURRENT with a fresh ProfileState, so no earlier progress or message is kept.
     */
    fun handleUpdateInfo(info: AppUpdateInfo, force: Boolean) {
        val availability = info.updateAvailability()
        if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            uiState.value = ProfileState(
                status = DownloadStatus.AVAILABLE,
                version = info.availableVersionCode(),
                updateType = UpdateType.IMMEDIATE,
                show = true,
                message = null,
            )
            return
        }

        val status = info.installStatus()
        val isDownloading = status == InstallStatus.PENDING
                || status == InstallStatus.DOWNLOADING
                || status == InstallStatus.DOWNLOADED
                || status == InstallStatus.INSTALLING

        // If download is active, always show its progress regardless of availability state
        if (isDownloading) {
            onInstallStateChanged(status, info.bytesDownloaded(), info.totalBytesToDownload())
            // A forced check reveals the progress even if an earlier dismissal had hidden it.
            if (force) uiState.value = uiState.value.copy(show = true)
            return
        }

        when (availability) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                val flexibleAllowed = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                val immediateAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                // High priority or stale versions prefer an immediate update
                val isImmediate = immediateAllowed &&
                        (info.updatePriority() >= 4 || (info.clientVersionStalenessDays() ?: 0) >= 14)

                // An urgent update takes IMMEDIATE; otherwise FLEXIBLE is preferred, with
                // IMMEDIATE as a fallback, and with neither allowed the update is reported as
                // UNAVAILABLE. E.g. with both allowed, priority 2 and 20 stale days gives
                // IMMEDIATE, while priority 2 and 3 stale days gives FLEXIBLE.
                val effectiveType = when {
                    isImmediate -> UpdateType.IMMEDIATE
                    flexibleAllowed -> UpdateType.FLEXIBLE
                    immediateAllowed -> UpdateType.IMMEDIATE
                    else -> null
                }

                // Unless forced, the update shows except when this same version was dismissed less
                // than 24 hours ago; a stored dismissal time later than now also lets it show.
                // E.g. dismissed 10 hours ago means hidden, 25 hours ago means shown.
                var show = force || when (effectiveType) {
                    UpdateType.FLEXIBLE, UpdateType.IMMEDIATE -> {
                        val dismissedVersion = preferences.getInt("dismissed_version", -1)
                        val dismissedAt = preferences.getLong("dismissed_at", 0)
                        val now = System.currentTimeMillis()
                        // A dismissed version stays hidden for a day
                        info.availableVersionCode() != dismissedVersion ||
                                now < dismissedAt ||
                                now - dismissedAt >= 24 * 60 * 60 * 1000
                    }
                    else -> false
                }

                uiState.value = ProfileState(
                    status = if (effectiveType != null) DownloadStatus.AVAILABLE else DownloadStatus.UNAVAILABLE,
                    version = info.availableVersionCode(),
                    updateType = effectiveType,
                    show = show,
                )
            }
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                uiState.value = ProfileState(status = DownloadStatus.CURRENT, show = force)
            }
            else -> {
                uiState.value = ProfileState(status = DownloadStatus.UNAVAILABLE, show = force)
            }
        }
    }

    /**
     * Hides the banner and records the dismissal: the download and ready flags feed the visibility
     * rules in onInstallStateChanged, and the stored version and timestamp feed the one-day rule
     * in handleUpdateInfo.
     */
    fun dismissUpdate() {
        updateController?.let { it.dismissUpdate(); return }
        val current = uiState.value
        // Track dismissal
        if (current.status == DownloadStatus.PENDING || current.status == DownloadStatus.DOWNLOADING) {
            wasDownloading = true
        }
        if (current.status == DownloadStatus.READY) {
            readyToInstall = true
        }
        // A version of 0 or less is treated as unknown, so nothing is persisted.
        if (current.version > 0) {
            // Remember which version was dismissed and when
            preferences.edit {
                putInt("dismissed_version", current.version)
                putLong("dismissed_at", System.currentTimeMillis())
            }
        }
        uiState.value = current.copy(show = false, message = null)
    }

    /**
     * The listed error codes map to UNAVAILABLE and any other exception to FAILED; the banner
     * shows only when the call is forced.
     */
    fun onUpdateFailed(e: Exception, force: Boolean) {
        // Play Store missing, API not available or app not owned
        val isPlayNotAvailable = e is InstallException &&
                e.errorCode in setOf(-10, -9, -3)

        uiState.value = uiState.value.copy(
            status = if (isPlayNotAvailable) DownloadStatus.UNAVAILABLE else DownloadStatus.FAILED,
            show = force,
            message = null,
        )
    }

    /**
     * Runs the user-triggered update. With a controller, it starts a forced check when no info is
     * cached, or launches one install, guarded by started, when the version code and minimum SDK
     * fit. Without one, it fetches fresh info, re-evaluates it as forced, and starts the Play Core
     * flow only if the result is AVAILABLE and check() returns exactly true.
     */
    suspend fun runUpdateFlow(activity: ActivityResultLauncher<IntentSenderRequest>, check: () -> Any?) {
        updateController?.let { controller ->
            val info = controller.updateInfo
            if (info == null) {
                controller.checkForUpdates(true)
                return
            }
            if (!controller.started && info.versionCode > 10 && info.minSdk <= Build.VERSION.SDK_INT) {
                controller.started = true
                controller.scope.launch { controller.install(info) }
            }
            return
        }
        if (updateRunning) return
        updateRunning = true
        wasDownloading = false
        // Invalidates any check still in flight, so its late result won't replace this flow's
        // state.
        attemptCount++
        uiState.value = uiState.value.copy(status = DownloadStatus.STARTING, show = true, message = null)
        try {
            val info = appUpdateManager.appUpdateInfo.await()
            handleUpdateInfo(info, true)
            val status = uiState.value

            // Only start the Play Core flow when an update is available and the check passes
            if (status.status == DownloadStatus.AVAILABLE && check() == true) {
                val immediate = status.updateType == UpdateType.IMMEDIATE
                uiState.value = status.copy(status = DownloadStatus.STARTING, message = null)
                val options = AppUpdateOptions.defaultOptions(
                    if (immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                )
                // A false return means the flow could not be launched, so the state is set to
                // FAILED and a new run is allowed.
                if (!appUpdateManager.startUpdateFlowForResult(info, activity, options)) {
                    uiState.value = status.copy(status = DownloadStatus.FAILED, message = null)
                    updateRunning = false
                }
            }
        } catch (e: CancellationException) {
            updateRunning = false
            throw e
        } catch (e: Exception) {
            updateRunning = false
            onUpdateFailed(e, true)
        } finally {
            // updateRunning stays set only while the state is still STARTING, meaning the Play
            // Core flow was launched; any other outcome frees it for the next run.
            if (uiState.value.status != DownloadStatus.STARTING) {
                updateRunning = false
            }
        }
    }

    companion object {
        /**
         * Statuses that count as an update already in progress.
         */
        val IN_PROGRESS_STATES = setOf(
            DownloadStatus.PENDING, DownloadStatus.DOWNLOADING,
            DownloadStatus.READY, DownloadStatus.INSTALLING
        )
    }
}
