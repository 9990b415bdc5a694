/*
 * Hosts the app's navigation graph and ties it to a shared toolbar, an in-app update card and
 * dialog, hourly remote config sync, and a foreground location service. Update state flows from
 * AuthViewModel.appUpdateState into bindUpdateState, both on every emission and on every
 * destination change, because the card only shows on certain screens. Config sync and location
 * tracking run in onStart and again whenever the authentication state emits. onPause and onResume
 * toggle the view model's install monitor so that progress polling only runs while the activity is
 * in the foreground.
 */
package com.gallatro.mobile

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.gallatro.mobile.databinding.ActivityMainBinding
import com.gallatro.mobile.network.api.ConfigApi
import com.gallatro.mobile.service.ForegroundLocationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.session.SessionInitializer as AuthRepository
import app.session.LocationRepository
import app.secure.AppConfigStore
import app.secure.EncryptedPrefsHolder as SettingsStore
import update.AppUpdateState
import update.AppUpdateStatus
import update.AuthViewModel
import update.UpdateMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var configApi: ConfigApi
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var appConfigStore: AppConfigStore
    @Inject lateinit var settingsStore: SettingsStore

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Skips the network call when the stored sync time is less than one hour old; a missing
         * key reads as 0, so a fresh install always counts as stale. Example: a stored sync time
         * 30 minutes ago is later than now minus 3,600,000 ms, so the method returns at once. A
         * failed response or an empty body leaves the stored config unchanged.
         */
        @JvmStatic
        suspend fun fetchConfigIfStale(activity: MainActivity) {
            val lastSync = activity.appConfigStore.prefs.getLong("lastConfigSync", DEFAULT_INDEX.toLong())
            val isStale = lastSync < System.currentTimeMillis() - 60 * 60 * 1000
            if (!isStale) return
            try {
                val response = activity.configApi.getMobileConfig()
                if (response.isSuccessful) response.body()?.let { activity.appConfigStore.saveConfig(it) }
            } catch (e: Exception) {
                // Config sync is best-effort; the cached config stays in use.
            }
        }
        /**
         * A null destination returns false, and so do the five listed pre-login or setup screens;
         * any other destination shows the toolbar.
         */
        @JvmStatic
        fun shouldShowToolbar(destinationId: Int?): Boolean = destinationId != null &&
            destinationId !in setOf(R.id.splashFragment, R.id.loginFragment, R.id.changePasswordFragment, R.id.locationDisclosureFragment, R.id.permissionsFragment)

        /**
         * The checks run in order: a signed-out user or unready location stops the service and
         * clears the flag. Otherwise the service starts only if updates are requested, the stored
         * gpsEnabled flag is true (default false), and the stored role is exactly DRIVER or
         * PLANT_OPERATOR. A missing role reads as an empty string, so the service stops.
         */
        fun updateLocationTracking(activity: MainActivity) {
            if (activity.authRepository.isLoggedOut()) {
                activity.locationTrackingActive = false
                ForegroundLocationService.stop(activity)
                return
            }
            if (!activity.isLocationReady()) {
                activity.locationTrackingActive = false
                ForegroundLocationService.stop(activity)
                return
            }
            val isFeatureActive = activity.locationRepository.shouldRequestUpdates &&
                activity.appConfigStore.prefs.getBoolean("gpsEnabled", false) &&
                run {
                    val role = activity.appConfigStore.prefs.getString("userRole", "") ?: ""
                    role == "DRIVER" || role == "PLANT_OPERATOR"
                }
            if (isFeatureActive) {
                ForegroundLocationService.start(activity)
            } else {
                ForegroundLocationService.stop(activity)
            }
            // This flag is set whenever the user is signed in and location is ready, even if the
            // role or settings keep the service from running.
            activity.locationTrackingActive = true
        }
    }
    var locationTrackingActive = false

    private val authViewModel: AuthViewModel by viewModels()

    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the activity reaches STARTED; the result code goes straight to the view model.
     */
    val updateFlowLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            authViewModel.onUpdateFlowResult(result.resultCode)
        }

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Held so that a new dialog, a move away from a top-level screen, or onDestroy can dismiss the
     * one shown before.
     */
    @JvmField var updateDialog: AlertDialog? = null
    lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding
    fun authViewModel(): AuthViewModel = authViewModel

    internal fun authRepository(): AuthRepository = authRepository

    /**
     * On API levels below Q no separate background permission exists, so only fine location is
     * checked there.
     */
    fun hasLocationPermissions(): Boolean =
        locationRepository.shouldRequestUpdates &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)

    fun isLocationReady(): Boolean =
        hasLocationPermissions() && LocationManagerCompat.isLocationEnabled(getSystemService(LocationManager::class.java)!!)


    /**
     * Card visibility needs both a top-level destination and state.isVisible. Off those screens,
     * any open dialog is dismissed and nothing else is bound, including a requested dialog.
     */
    fun bindUpdateState(state: AppUpdateState) {
        binding.appUpdateCard.root.isVisible = isOnTopLevelDestination() && state.isVisible
        if (!isOnTopLevelDestination()) {
            updateDialog?.dismiss()
            updateDialog = null
            return
        }
        if (state.isVisible) {
            // Each status maps to a pair of title and detail strings; AVAILABLE picks the stronger
            // wording when the mode is IMMEDIATE.
            val (title, description) = when (state.status) {
                AppUpdateStatus.IDLE, AppUpdateStatus.CHECKING -> R.string.update_checking to R.string.update_checking_detail
                AppUpdateStatus.CURRENT -> R.string.update_current to R.string.update_current_detail
                AppUpdateStatus.AVAILABLE -> if (state.mode == UpdateMode.IMMEDIATE) {
                    R.string.update_important to R.string.update_important_detail
                } else {
                    R.string.update_available to R.string.update_available_detail
                }
                AppUpdateStatus.STARTING -> R.string.update_starting to R.string.update_starting_detail
                AppUpdateStatus.PENDING -> R.string.update_pending to R.string.update_pending_detail
                AppUpdateStatus.DOWNLOADING -> R.string.update_downloading to R.string.update_downloading_detail
                AppUpdateStatus.VERIFYING -> R.string.update_verifying to R.string.update_verifying_detail
                AppUpdateStatus.READY -> R.string.update_ready to R.string.update_ready_detail
                AppUpdateStatus.INSTALLING -> R.string.update_installing to R.string.update_installing_detail
                AppUpdateStatus.FAILED -> R.string.update_failed to R.string.update_failed_detail
                AppUpdateStatus.UNAVAILABLE -> R.string.update_unavailable to R.string.update_unavailable_detail
                AppUpdateStatus.INVALID -> R.string.update_invalid to R.string.update_invalid_detail
            }
            with(binding.appUpdateCard) {
                val context = root.context
                ViewCompat.setAccessibilityHeading(updateTitle, true)
                val hasKnownDownloadProgress =
                    state.status == AppUpdateStatus.DOWNLOADING && state.progress != null
                // The title falls back in order: a download percentage if known, then the version
                // name for an available update, then the mapped title. Example: DOWNLOADING with
                // progress 42 formats update_downloading_percent with 42.
                updateTitle.text = if (hasKnownDownloadProgress) {
                    context.getString(R.string.update_downloading_percent, state.progress)
                } else if (state.status == AppUpdateStatus.AVAILABLE &&
                    state.versionName.isNotBlank()
                ) {
                    context.getString(R.string.update_available_version, state.versionName)
                } else {
                    context.getString(title)
                }
                updateMessage.setText(description)
                // Notes show only for AVAILABLE with notes or a positive size. They join the short
                // formatted size and the notes with a middle dot; a size of 0 drops the size part,
                // so only the notes appear.
                val showsNotes =
                    state.status == AppUpdateStatus.AVAILABLE &&
                        (state.notes.isNotBlank() || state.sizeBytes > 0L)
                updateNotes.isVisible = showsNotes
                val sizeDescription = state.sizeBytes
                    .takeIf { it > 0L }
                    ?.let { byte -> Formatter.formatShortFileSize(context, byte) }
                updateNotes.text = listOfNotNull(
                    sizeDescription,
                    state.notes.takeIf(String::isNotBlank),
                ).joinToString(" · ")
                val showsProgress = state.status in setOf(
                    AppUpdateStatus.CHECKING,
                    AppUpdateStatus.STARTING,
                    AppUpdateStatus.PENDING,
                    AppUpdateStatus.DOWNLOADING,
                    AppUpdateStatus.VERIFYING,
                    AppUpdateStatus.INSTALLING,
                )
                // The bar is determinate only for DOWNLOADING with a known progress value; every
                // other status spins without a value.
                val indeterminateProgress =
                    !(state.status == AppUpdateStatus.DOWNLOADING && state.progress != null)
                // The indicator has to be hidden before its indeterminate mode can change.
                if (updateProgress.isIndeterminate != indeterminateProgress) {
                    updateProgress.visibility = View.INVISIBLE
                    updateProgress.isIndeterminate = indeterminateProgress
                }
                // A determinate bar animates to the progress value, with 0 used when none is
                // given.
                if (!updateProgress.isIndeterminate) {
                    updateProgress.setProgressCompat(state.progress ?: DEFAULT_INDEX, true)
                }
                updateProgress.isVisible = showsProgress
                // The action button shows only when no progress is shown and the status is neither
                // CURRENT nor IDLE, so CHECKING and DOWNLOADING never offer it.
                updateAction.isVisible = !showsProgress &&
                    state.status != AppUpdateStatus.CURRENT &&
                    state.status != AppUpdateStatus.IDLE
                updateAction.setText(
                    when (state.status) {
                        AppUpdateStatus.READY -> R.string.update_install
                        AppUpdateStatus.FAILED, AppUpdateStatus.INVALID -> R.string.update_retry
                        AppUpdateStatus.UNAVAILABLE -> R.string.update_website
                        else -> if (state.mode == UpdateMode.IMMEDIATE) R.string.update_now else R.string.update_download
                    },
                )
                // The secondary button cancels during PENDING or DOWNLOADING, hides the card for
                // other in-progress statuses, says done when CURRENT, and otherwise defers the
                // update.
                updateLater.setText(
                    if (state.status in setOf(
                            AppUpdateStatus.PENDING,
                            AppUpdateStatus.DOWNLOADING,
                        )
                    ) {
                        R.string.update_cancel_download
                    } else if (showsProgress) {
                        R.string.update_hide
                    } else if (state.status == AppUpdateStatus.CURRENT) {
                        R.string.update_done
                    } else {
                        R.string.update_later
                    },
                )
            }
        }
        // The dialog is built only while the activity is RESUMED, so an openDialog state that
        // arrives in the background shows nothing; any earlier dialog is dismissed first so only
        // one stays open.
        if (state.openDialog && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleScope.launch {
                updateDialog?.dismiss()
                updateDialog = AlertDialog.Builder(this@MainActivity)
                    .setTitle(R.string.update_important)
                    .setMessage(R.string.update_important_detail)
                    .setPositiveButton(R.string.update_now) { _, _ -> authViewModel.startAppUpdate() }
                    .setNegativeButton(R.string.update_later, null)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw the content behind the system bars, with dark bar icons.
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root view is padded by the system bar insets, which keeps content clear of the bars
        // after edge-to-edge drawing.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setSupportActionBar(binding.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // These destinations show no up arrow in the toolbar; this set differs from the one in
        // isOnTopLevelDestination, which decides where the update card appears.
        val topLevelRoutes = setOf(
            R.id.splashFragment,
            R.id.loginFragment,
            R.id.homeFragment,
            R.id.changePasswordFragment,
        )
        appBarConfiguration = AppBarConfiguration(topLevelRoutes)

        setupActionBarWithNavController(navController, appBarConfiguration)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the back stack cannot be popped, the activity finishes instead of
                    // staying on the start destination.
                    if (!navController.popBackStack()) finish()
                }
            },
        )
        // Rebinding on every destination change lets the update card and dialog react to the
        // screen changing, not just to new update states.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.isVisible = shouldShowToolbar(destination.id)
            bindUpdateState(authViewModel.appUpdateState.value)
        }
        navController.addOnDestinationChangedListener(app.di.NavDestinationListener(this))
        binding.appUpdateCard.updateLater.setOnClickListener { authViewModel.hideAppUpdate() }
        binding.appUpdateCard.updateAction.setOnClickListener { authViewModel.startAppUpdate() }
        lifecycleScope.launch {
            authViewModel.appUpdateState.collect(::bindUpdateState)
        }

        // Config is fetched only on an authenticated emission, but updateLocationTracking runs on
        // every emission, so signing out stops the service.
        lifecycleScope.launch { authViewModel.isAuthenticated.collect { isAuthenticated -> if (isAuthenticated) fetchConfigIfStale(this@MainActivity); updateLocationTracking(this@MainActivity) } }
    }

    override fun onDestroy() {
        updateDialog?.dismiss()
        updateDialog = null
        super.onDestroy()
    }

    /**
     * Leaving the foreground marks the install monitor as background and cancels its polling job.
     */
    override fun onPause() {
        val installMonitor = authViewModel.installMonitor
        if (installMonitor != null) {
            installMonitor.isForeground = false
            installMonitor.pollingJob?.cancel()
            installMonitor.pollingJob = null
        }
        super.onPause()
    }

    /**
     * With an install monitor, resuming marks it foreground and checks its progress once, without
     * starting a new update check. Otherwise the check and prompt flags are reset so the check can
     * run again.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = authViewModel
        val updateState = viewModel.appUpdateState
        val installMonitor = viewModel.installMonitor
        if (installMonitor != null) {
            installMonitor.isForeground = true
            installMonitor.checkedAfterResume = false
            installMonitor.checkProgress(false)
            return
        }
        viewModel.checkStarted = false
        viewModel.promptShown = false
        // An update that is still running only needs its card shown again.
        if (updateState.value.status in AuthViewModel.IN_PROGRESS_STATUSES) {
            // Assigning a copy with isVisible set emits a new state, which the collector in
            // onCreate passes to bindUpdateState.
            updateState.value = updateState.value.copy(isVisible = true)
            return
        }
        viewModel.checkForUpdate(false)
    }

    /**
     * Runs each time the activity becomes visible, so both the one-hour config check and the
     * location service are checked again on every return to the app.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            if (!authRepository.isLoggedOut()) {
                fetchConfigIfStale(this@MainActivity)
            }
            updateLocationTracking(this@MainActivity)
        }
    }

    /**
     * A missing handler and a refused launch both show the same toast instead of crashing the
     * activity.
     */
    fun openExternalIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.update_external_unavailable, Toast.LENGTH_LONG).show()
        } catch (e: SecurityException) {
            Toast.makeText(this, R.string.update_external_unavailable, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The update card appears only on these destinations; a null current destination gives false.
     */
    fun isOnTopLevelDestination(): Boolean = navController.currentDestination?.id in setOf(
        R.id.homeFragment,
        R.id.settingsFragment,
        R.id.loginFragment,
    )
}
