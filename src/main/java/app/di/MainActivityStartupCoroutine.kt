/*
 * Runs the main screen's startup checks as suspend steps on the given MainActivity, each reading
 * its auth view model or auth repository. checkInstallSource and routeAfterLogin act once: one
 * opens an update install intent, the other decides where a signed-in user goes and whether
 * location tracking runs. The observe methods wrap flow collection in repeatOnLifecycle, so
 * collection restarts each time the activity reaches the given state and is cancelled when it
 * drops below it.
 */
package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.mobile.MainActivity
import com.gallatro.mobile.R
import com.gallatro.mobile.service.ForegroundLocationService
import kotlinx.coroutines.withContext

class MainActivityStartupCoroutine(private val activity: MainActivity) {
    suspend fun checkInstallSource() {
        val intent = activity.authViewModel().updateController?.createInstallIntent()
        // Nothing is shown unless the activity is resumed and on a top-level destination;
        // otherwise the intent is dropped for this call.
        if (intent != null && activity.lifecycle.currentState >= Lifecycle.State.RESUMED && activity.isOnTopLevelDestination()) {
            // Permission to install unknown apps is requested through a dialog, with a "later"
            // button that dismisses it; any other install intent opens at once.
            if (intent.action == android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
                // The dialog is stored on the activity.
                activity.updateDialog = MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.update_permission_title)
                    .setMessage(R.string.update_permission_detail)
                    .setNegativeButton(R.string.update_later, null)
                    .setPositiveButton(R.string.update_open_settings) { _, _ -> activity.openExternalIntent(intent) }
                    .show()
            } else activity.openExternalIntent(intent)
        }
    }

    suspend fun awaitActivityResult() {
        activity.authViewModel().updateManagerLauncher(activity.updateFlowLauncher, ActivityStateCheck(activity, 0))
    }

    /**
     * collect on this flow never returns normally, so the result type is Nothing; it ends only by
     * cancellation or an exception.
     */
    suspend fun collectUiState(): Nothing =
        activity.authViewModel().uiStateFlow.collect(UiStateCollector(activity))

    suspend fun observeResumedState() =
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectUiState() }

    /**
     * Only fetchConfigIfStale depends on the flag; updateLocationTracking runs on every emission,
     * true or false.
     */
    suspend fun observeAuthState() =
        activity.authViewModel().isAuthenticated.collect { if (it) MainActivity.fetchConfigIfStale(activity); MainActivity.updateLocationTracking(activity) }

    suspend fun observeStartedState() =
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { observeAuthState() }

    suspend fun routeAfterLogin() {
        val repository = activity.authRepository
        // Fetching config and reading the stored token happen together on the repository's IO
        // dispatcher; a null token counts as blank below.
        val token = withContext(repository.ioDispatcher) { repository.fetchAndStoreConfig(); repository.tokenStore.tokenFlow.value as String? }
        if (!token.isNullOrBlank() && !repository.mustChangePassword() && MainActivity.shouldShowToolbar(activity.navController.currentDestination?.id) && !activity.isLocationReady()) {
            // Users who are signed in and on a toolbar screen, but whose location is not ready,
            // are sent to the permissions screen if permissions are granted, or to the disclosure
            // screen otherwise. The whole back stack is popped first.
            activity.navController.navigate(
                if (activity.hasLocationPermissions()) R.id.permissionsFragment else R.id.locationDisclosureFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            )
            return
        }
        val changingPassword = repository.mustChangePassword()
        when {
            // With no token or a pending password change, tracking is marked inactive. The service
            // is stopped while a password change is required.
            token.isNullOrBlank() || changingPassword -> {
                activity.locationTrackingActive = false
                if (repository.mustChangePassword()) ForegroundLocationService.stop(activity)
            }
            else -> {
                MainActivity.fetchConfigIfStale(activity)
                MainActivity.updateLocationTracking(activity)
            }
        }
    }
}
