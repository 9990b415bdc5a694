/*
 * Extends AppUpdateViewModel and re-exposes its uiState, controller and checks under
 * MainActivity's names, with all update state kept on the inherited uiState flow. Three
 * once-per-resume gates (checkStarted, promptShown and InstallMonitor.checkedAfterResume) stay set
 * until the activity clears them on resume; if they are not cleared, later unforced checks are
 * skipped. startAppUpdate routes the card's tap by the current status, and isAuthenticated
 * republishes the session holder's signed-in flow.
 */
package update

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import app.secure.SessionStateHolder
import app.update.AppUpdateViewModel
import app.update.DownloadStatus
import app.update.ProfileState
import app.update.UpdateManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * MainActivity's view model: the app-update card ([AppUpdateViewModel] with its direct-download
 * [UpdateManager]) under the names the activity uses, and whether a user is signed in.
 */
class AuthViewModel(
    private val application: Application,
    sessionManager: SessionStateHolder,
) : AppUpdateViewModel(application) {

    /** The update card state; the activity also writes it (to show the card again). */
    val appUpdateState: MutableStateFlow<ProfileState> get() = uiState

    /** Where the click handlers read the update state. */
    @JvmField val profileSource = StateSource(uiStateFlow)

    /**
     * Null when the parent holds no controller; startAppUpdate and checkProgress both return early
     * in that case.
     */
    val updateManager: UpdateManager? get() = updateController

    /** True while a session token is stored; emits on every sign-in and sign-out. */
    @Suppress("UNCHECKED_CAST")
    val isAuthenticated: Flow<Boolean> = sessionManager.loggedIn as StateFlow<Boolean>

    /** Set once a resume has run its update check; MainActivity clears it on each resume. */
    var checkStarted = false

    /** Set once the immediate-update dialog was opened; MainActivity clears it on each resume. */
    var promptShown = false

    /**
     * One monitor per view model; installMonitor hands out this same instance, so its job and
     * flags survive between reads.
     */
    private val monitor = InstallMonitor()

    /** Follows a pending or running download; null when no download runs. */
    val installMonitor: InstallMonitor?
        get() = monitor.takeIf { uiState.value.status in DOWNLOAD_STATUSES }

    /** A check per resume; a forced check always runs. */
    override fun checkForUpdate(force: Boolean) {
        // Example: after one check on a resume checkStarted is true, so checkForUpdate(false)
        // returns here until MainActivity clears it, while checkForUpdate(true) always passes.
        if (checkStarted && !force) return
        // Set for forced checks as well, so a later unforced call on the same resume is skipped.
        checkStarted = true
        super.checkForUpdate(force)
    }

    /**
     * Goes through checkForUpdate, so it obeys the same once-per-resume gate.
     */
    fun checkForUpdates(force: Boolean) = checkForUpdate(force)

    fun hideAppUpdate() = dismissUpdate()

    /**
     * Always forced, so it passes the gate and also closes it for the rest of the resume.
     */
    fun refreshProfile() = checkForUpdate(true)

    /**
     * The card's action: retry a failed check, install a verified APK, open the download page when
     * this device cannot take the release, otherwise download the offered release.
     */
    fun startAppUpdate() {
        val controller = updateController ?: return
        // The branch is chosen from the status read at this moment, even if uiState changes during
        // handling.
        when (uiState.value.status) {
            // A failed or invalid result leads to a fresh forced check rather than a repeat of the
            // download.
            DownloadStatus.FAILED, DownloadStatus.INVALID -> checkForUpdate(true)
            // The install intent is built inside a coroutine; a null intent starts no activity.
            DownloadStatus.READY -> viewModelScope.launch {
                controller.createInstallIntent()?.let { openActivity(it) }
            }
            // If no activity can show the page, openActivity swallows the error and the card keeps
            // its state.
            DownloadStatus.UNAVAILABLE -> openActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_PAGE)))
            else -> {
                // Any other status: with no release info the controller checks again, otherwise
                // the offered release is downloaded at most once.
                val info = controller.updateInfo
                if (info == null) {
                    controller.checkForUpdates(true)
                } else if (!controller.started && info.minSdk <= Build.VERSION.SDK_INT) {
                    // Flagged before the coroutine starts, so a tap that arrives before install
                    // runs is already blocked by the check above.
                    controller.started = true
                    controller.scope.launch { controller.install(info) }
                }
            }
        }
    }

    /** Runs the update flow with the activity's launcher; [check] says whether it may start. */
    suspend fun updateManagerLauncher(launcher: ActivityResultLauncher<IntentSenderRequest>, check: () -> Any?) =
        runUpdateFlow(launcher, check)

    /** A flow the user cancelled or that failed leaves the card showing a fresh check. */
    fun onUpdateFlowResult(resultCode: Int) {
        // RESULT_OK leaves the state as the flow set it; any other code, RESULT_CANCELED included,
        // forces a new check.
        if (resultCode != Activity.RESULT_OK) checkForUpdate(true)
    }

    private fun openActivity(intent: Intent) {
        try {
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required;
            // without it startActivity throws.
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Nothing handles it: the card stays as it is.
        }
    }

    /** The update state as the click handlers read it. */
    class StateSource(@JvmField val state: StateFlow<ProfileState>)

    /**
     * Polls the running download while the activity is in the foreground: MainActivity stops it on
     * pause and asks again on resume.
     */
    inner class InstallMonitor {
        /**
         * Starts true; while it is false, checkProgress returns at once.
         */
        var isForeground = true
        /**
         * The controller's download job as captured at the last progress check, and null before
         * the first check.
         */
        var pollingJob: Job? = null
        /**
         * Gate allowing one progress check per resume; once it is set, only a forced call gets
         * through.
         */
        var checkedAfterResume = false

        /** Starts following the download unless that already runs; once per resume unless [force]. */
        fun checkProgress(force: Boolean) {
            // Example: after the first unforced call on a resume, a second unforced call returns
            // here, while a forced call continues.
            if (!isForeground || (checkedAfterResume && !force)) return
            // Set before the controller lookup, so the gate closes for this resume even when no
            // controller exists.
            checkedAfterResume = true
            val manager = updateController ?: return
            // Runs before downloadJob is read, so a job that this call starts is the one captured.
            UpdateManager.resumeDownloadIfNeeded(manager)
            pollingJob = manager.downloadJob
        }
    }

    companion object {
        /** Statuses in which the card keeps showing on resume instead of a new check. */
        val IN_PROGRESS_STATUSES = AppUpdateViewModel.IN_PROGRESS_STATES

        /**
         * Only these two statuses make installMonitor non-null; READY or FAILED, for example, give
         * null.
         */
        private val DOWNLOAD_STATUSES = setOf(DownloadStatus.PENDING, DownloadStatus.DOWNLOADING)

        /**
         * The page opened for the UNAVAILABLE status in startAppUpdate.
         */
        private const val DOWNLOAD_PAGE = "https://wastetrack.example/download"
    }
}
