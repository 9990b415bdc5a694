/*
 * Routes values from several flows to different consumers, chosen by an integer kind fixed at
 * construction. The target object is cast to a different type for each kind: a token repository, a
 * scanning view model, a result holder, the main activity, a downstream WorkManager collector, two
 * fragments, or the splash screen. Each emitted value is cast to the type its kind expects and
 * then updates view state, session state or navigation, or is forwarded downstream. No state is
 * kept between emissions apart from what the target holds, so any number of emissions can be
 * handled in any order. A kind and target that do not match fail with a ClassCastException on the
 * first emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pickup

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.WorkInfo.PeriodicityInfo
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import listadapters.WaypointAdapter
import app.error.AppError
import app.codec.PermissionStatus
import coil.imageLoader
import coil.request.ImageRequest
import com.gallatro.mobile.MainActivity
import com.gallatro.mobile.R
import com.gallatro.mobile.service.ForegroundLocationService
import com.gallatro.mobile.ui.MyRouteFragment
import com.gallatro.mobile.ui.ProfileFragment
import com.gallatro.mobile.ui.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.internal.Ref

/**
 * Flow collector shared by several components; [kind] selects what [target] is
 * and what is done with each emitted value.
 */
class StateObserver(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    /** SplashFragment observes the session state */
    constructor(fragment: SplashFragment, scope: CoroutineScope) : this(7, fragment)

    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 6 falls through to the splash branch, which is why the secondary
        // constructor passes 7. Both casts in each branch are unchecked until they run.
        when (kind) {
            // Category 0: session token check
            0 -> checkTokenExpiry(value as String?)
            // Category 1: ScanWeigh ViewModel error message
            1 -> {
                // A null error is ignored, so the previous scan message stays on screen until a
                // non-null error replaces it.
                val error = value as AppError?
                if (error != null) {
                    val vm = target as BagScanViewModel
                    vm.scanMessage.value = error.toLogString()
                }
            }
            // Category 2: keep the first value and stop the upstream flow
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as Ref.ObjectRef<Any?>
                // The first value is stored in the caller's holder, and the abort exception then
                // stops collection. Later values are never seen, and the caller reads element once
                // the flow has ended.
                result.element = value
                throw AbortFlowException(this)
            }
            // Category 3: MainActivity observes auth state
            3 -> {
                val token = value as String?
                val activity = target as MainActivity
                // A null token means the session is gone. Tracking is marked inactive and the
                // foreground service is stopped before any navigation.
                if (token == null) {
                    // Session expired
                    activity.locationTrackingActive = false
                    ForegroundLocationService.stop(activity)
                    // Navigate to login only if not already on login or splash
                    val currentDestId = activity.navController.currentDestination?.id
                    // Login and splash are skipped so that a null token arriving on those screens
                    // does not reset the back stack or show the toast again.
                    if (currentDestId != R.id.loginFragment && currentDestId != R.id.splashFragment) {
                        // Popping up to and including the graph root clears the whole back stack,
                        // so Back from login cannot return to a signed-in screen.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.nav_graph, true)
                            .build()
                        activity.navController.navigate(R.id.loginFragment, null, navOptions)
                            Toast.makeText(activity, "Session expired. Please login again.", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Start tracking for a non-blank token
                    if (!activity.locationTrackingActive) {
                        // This runs only while tracking is inactive. A non-blank token with a
                        // valid stored token calls updateLocationTracking and skips the check
                        // below.
                        val hasValidToken = activity.authRepository.hasValidToken()
                        // Tracking is started only when both the emitted token and the
                        // repository's stored token are usable. Returning here skips the second
                        // validity check below.
                        if (token.isNotBlank() && hasValidToken) {
                            MainActivity.updateLocationTracking(activity)
                            return
                        }
                    }
                    // This is reached when tracking was already active, or when the token was
                    // blank or the stored token was invalid. Any case where the repository reports
                    // no valid token shuts tracking down.
                    if (!activity.authRepository.hasValidToken()) {
                        activity.locationTrackingActive = false
                        ForegroundLocationService.stop(activity)
                    }
                }
            }
            // Category 4: map WorkManager rows to WorkInfo and pass them downstream
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val emit = target as FlowCollector<List<WorkInfo>>
                @Suppress("UNCHECKED_CAST")
                val workSpecs = value as List<WorkSpec.WorkInfoPojo>
                val workInfos = workSpecs.map { spec ->
                    val progress = if (spec.progress.isNotEmpty()) spec.progress[0] else Data.EMPTY
                    // Each row becomes one WorkInfo in the same order. The tag collection is
                    // copied into a fresh HashSet, and the id must be a valid UUID string or
                    // fromString throws.
                    WorkInfo(
                        UUID.fromString(spec.id),
                        spec.state,
                        HashSet(spec.tags),
                        spec.output,
                        progress,
                        spec.runAttemptCount,
                        spec.generation,
                        spec.constraints,
                        spec.initialDelay,
                        if (spec.intervalDuration != 0L)
                            PeriodicityInfo(
                                spec.intervalDuration,
                                spec.flexDuration
                            )
                        else null,
                        if (spec.state == WorkInfo.State.ENQUEUED)
                            WorkSpec.calculateNextRunTime(
                                spec.state == WorkInfo.State.ENQUEUED && spec.runAttemptCount > 0,
                                spec.runAttemptCount,
                                spec.backoffPolicy,
                                spec.backoffDelayDuration,
                                spec.lastEnqueueTime,
                                spec.periodCount,
                                spec.intervalDuration != 0L,
                                spec.initialDelay,
                                spec.flexDuration,
                                spec.intervalDuration,
                                spec.nextScheduleTimeOverride
                            )
                        else Long.MAX_VALUE,
                        spec.stopReason)
                }
                // The whole mapped list is forwarded in one call, so an empty row list is passed
                // downstream as an empty list.
                emit.emit(workInfos)
            }
            // Category 5: MyRouteFragment — observes route loading state
            5 -> {
                // Each state shows exactly one of the four layouts (loading, content, error,
                // empty) and hides the other three.
                val state = value as RouteState
                val frag = target as MyRouteFragment
                when (state) {
                    is RouteLoading -> {
                        frag.binding.loadingLayout.visibility = android.view.View.VISIBLE
                        frag.binding.contentScroll.visibility = android.view.View.GONE
                        frag.binding.errorLayout.visibility = android.view.View.GONE
                        frag.binding.emptyLayout.visibility = android.view.View.GONE
                    }
                    is RouteSuccessState -> {
                        val route = state.route
                        frag.binding.loadingLayout.visibility = android.view.View.GONE
                        frag.binding.contentScroll.visibility = android.view.View.VISIBLE
                        frag.binding.errorLayout.visibility = android.view.View.GONE
                        frag.binding.emptyLayout.visibility = android.view.View.GONE
                        frag.binding.routeNameText.text = route.routeName
                        frag.binding.facilityText.text = route.facilityName
                        // The count comes from the waypoint list size. For example, three
                        // waypoints show "3".
                        frag.binding.waypointCountText.text = "${route.waypoints.size}"
                        // A null completionDays becomes 1, and that 1 is used both to pick the
                        // plural form and as the format argument.
                        frag.binding.completionText.text = frag.resources.getQuantityString(
                            R.plurals.route_completion_days,
                            route.completionDays ?: 1,
                            route.completionDays ?: 1
                        )
                        // Route color swatch
                        route.routeColor?.let { color ->
                            try {
                                (frag.binding.colorView.background as? GradientDrawable)?.setColor(Color.parseColor(color))
                            } catch (_: Exception) {}
                        }
                        // Waypoint list
                        val adapter = WaypointAdapter(route.routeColor)
                        // A new layout manager and adapter are attached on every success state, so
                        // each success replaces the whole list instead of diffing against the
                        // previous one.
                        frag.binding.waypointList.layoutManager = LinearLayoutManager(frag.requireContext())
                        frag.binding.waypointList.adapter = adapter
                        // The route color given to the adapter is the same raw string parsed
                        // above. An unparseable color only skips the swatch and does not stop the
                        // list from loading.
                        adapter.submitList(route.waypoints)
                    }
                    is RouteEmpty -> {
                        frag.binding.loadingLayout.visibility = android.view.View.GONE
                        frag.binding.contentScroll.visibility = android.view.View.GONE
                        frag.binding.errorLayout.visibility = android.view.View.GONE
                        frag.binding.emptyLayout.visibility = android.view.View.VISIBLE
                    }
                    is MessageErrorState -> {
                        frag.binding.loadingLayout.visibility = android.view.View.GONE
                        frag.binding.contentScroll.visibility = android.view.View.GONE
                        frag.binding.errorLayout.visibility = android.view.View.VISIBLE
                        frag.binding.emptyLayout.visibility = android.view.View.GONE
                        frag.binding.messageText.text = state.message
                    }
                }
            }
            // Category 6: ProfileFragment — observes profile loading state
            6 -> {
                // All three layouts are hidden first, and each branch then shows one. Any state
                // leaves exactly one layout visible.
                val state = value as ProfileState
                val frag = target as ProfileFragment
                frag.binding.loadingLayout.visibility = android.view.View.GONE
                frag.binding.errorLayout.visibility = android.view.View.GONE
                frag.binding.contentLayout.visibility = android.view.View.GONE
                when (state) {
                    is ProfileLoading ->
                        frag.binding.loadingLayout.visibility = android.view.View.VISIBLE
                    is ProfileLoadError -> {
                        frag.binding.errorLayout.visibility = android.view.View.VISIBLE
                        // Offline errors get a fixed message, and all other load errors show the
                        // message carried by the state.
                        frag.binding.errorText.text = if (state.isOfflineError) {
                            "Profile unavailable offline.\nPlease connect to the internet."
                        } else {
                            state.message
                        }
                    }
                    is ProfileSuccess -> {
                        frag.binding.contentLayout.visibility = android.view.View.VISIBLE
                        val profile = state.profile

                        // Header
                        frag.binding.nameText.text = profile.fullName ?: "Not provided"
                        // Underscores become spaces, the text is lowercased, and then only the
                        // first letter is capitalised. For example, "SHIFT_LEAD" shows as "Shift
                        // lead".
                        frag.binding.roleText.text = profile.role.replace("_", " ").lowercase().replaceFirstChar { it.uppercase() }
                        frag.binding.facilityText.text = profile.facilityName ?: "No facility assigned"

                        // Personal Information detail rows
                        frag.usernameRow.valueText.text = profile.username
                        // Missing phone and email both fall back to the same "Not provided" text
                        // as the name.
                        frag.phoneRow.valueText.text = profile.phone ?: "Not provided"
                        frag.emailRow.valueText.text = profile.email ?: "Not provided"
                        // The match ignores case, so "male" and "Male" both show "Male". Null or
                        // any other value shows "Not provided".
                        frag.genderRow.valueText.text = when (profile.gender?.uppercase()) {
                            "MALE" -> "Male"
                            "FEMALE" -> "Female"
                            "OTHER" -> "Other"
                            else -> "Not provided"
                        }
                        // A null or blank date shows "Not provided". An ISO date such as
                        // "1990-03-07" shows as "March 7, 1990", with US month names whatever the
                        // device locale.
                        frag.dobRow.valueText.text = profile.dob?.takeIf { it.isNotBlank() }?.let { dobStr ->
                            try {
                                LocalDate.parse(dobStr).format(
                                    DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
                                )
                            } catch (_: Exception) {
                                // A date that fails to parse is shown as the raw string rather
                                // than hidden.
                                dobStr
                            }
                        } ?: "Not provided"

                        // The person icon is used both while the photo loads and when the request
                        // fails.
                        val avatarPlaceholder = R.drawable.ic_person
                        // Profile photo
                        profile.profilePhotoUrl?.let { rawUrl ->
                            if (rawUrl.isNotBlank()) {
                                val apiBase = "https://api.service.example/api/"
                                // A trailing slash is removed, then a trailing "api", then another
                                // slash, leaving the base without its api path. A relative photo
                                // path is appended directly, so it must begin with its own slash.
                                val apiBaseNoSlash = apiBase.removeSuffix("/").removeSuffix("api").removeSuffix("/")
                                // Any value starting with "http", including https, is used
                                // unchanged as an absolute address.
                                val imageUrl = if (rawUrl.startsWith("http")) rawUrl else "$apiBaseNoSlash$rawUrl"
                                // The request is queued on the context's shared image loader. The
                                // result is written into the avatar view asynchronously, after
                                // this emission has returned.
                                val imageLoader = frag.requireContext().imageLoader
                                val request = ImageRequest.Builder(frag.requireContext())
                                    .data(imageUrl)
                                    .target(frag.binding.avatarImage)
                                    .placeholder(avatarPlaceholder)
                                    .error(avatarPlaceholder)
                                    .build()
                                imageLoader.enqueue(request)
                                // Remove tint when loading a real photo
                                frag.binding.avatarImage.imageTintList = null
                                frag.binding.avatarImage.setPadding(0, 0, 0, 0)
                            } else {
                                frag.binding.avatarImage.setImageResource(R.drawable.ic_person)
                            }
                        } ?: run {
                            frag.binding.avatarImage.setImageResource(R.drawable.ic_person)
                        }
                    }
                }
            }
            // Category 7: SplashFragment — navigates once the session state is known
            else -> {
                // Nothing happens unless the fragment is still attached, since requireContext and
                // findNavController need an attached fragment.
                val event = value as SessionState
                val frag = target as SplashFragment
                if (frag.isAdded) {
                    if (event == SessionState.Authenticated) {
                        val repository = frag.locationRepository
                        // The user counts as having location access only when the disclosure was
                        // accepted and fine location is granted. On Android Q and later,
                        // background location must also be granted.
                        val action = if (repository.isDisclosureAccepted() &&
                            frag.requireContext().let { context ->
                                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            }
                        ) {
                            // Location access granted — check the remaining permission steps
                            if (PermissionStatus.allGranted(frag.requireContext())) {
                                // Home is reached only when PermissionStatus also reports every
                                // other permission granted. Otherwise the permissions screen
                                // handles the rest.
                                R.id.action_splashFragment_to_homeFragment
                            } else {
                                R.id.action_splashFragment_to_permissionsFragment
                            }
                        } else {
                            // A missing disclosure or missing location permission always leads to
                            // the disclosure screen first.
                            R.id.action_splashFragment_to_locationDisclosureFragment
                        }
                        // runCatching drops navigation failures, such as an action that is not
                        // valid from the current destination, so a repeated Authenticated value
                        // does not crash.
                        runCatching { frag.findNavController().navigate(action) }
                    } else if (event == SessionState.LoggedOut) {
                        // Checking, and any other session value, leaves the user on splash with no
                        // navigation.
                        runCatching { frag.findNavController().navigate(R.id.action_splashFragment_to_loginFragment) }
                    } else if (event == SessionState.Checking) {
                        // Session check still in progress — stay on splash
                    }
                }
            }
        }
    }

    /** Check whether the JWT has expired and update the session state. */
    @OptIn(ExperimentalEncodingApi::class)
    suspend fun checkTokenExpiry(token: String?) {
        // This path expects the target to be the auth repository and writes its session state
        // directly.
        val repo = target as AuthRepository
        // A null or blank token is logged out without clearing the stored session, unlike the
        // expired path below.
        if (token == null || token.isBlank()) {
            // The unreadable-token path below also clears the session before reaching the same
            // LoggedOut state.
            repo._tokenState.value = SessionState.LoggedOut
            return
        }
        // Decode JWT payload (middle section) without verification
        val now = System.currentTimeMillis() / 1000
        // Any token that does not have exactly three dot-separated parts, or whose middle part is
        // not valid URL-safe Base64, yields a null payload.
        val payload = try {
            val parts = token.split(".")
            if (parts.size == 3) {
                // Padding is restored from the length. A middle part of 10 characters gives
                // remainder 2 and gains "==" (12 in total), 11 gains "=", and a multiple of 4
                // gains nothing.
                val padded = parts[1] + when {
                    parts[1].length % 4 == 2 -> "=="
                    parts[1].length % 4 == 3 -> "="
                    else -> ""
                }
                // The padded text is decoded with the URL-safe alphabet and read as UTF-8. A
                // length with remainder 1 gets no padding, so the decode throws and the payload
                // becomes null.
                String(Base64.UrlSafe.decode(padded), Charsets.UTF_8)
            } else null
        } catch (_: Exception) { null }
        if (payload != null) {
            // Extract "exp" field from JSON payload
            val expMatch = Regex("\"exp\"\\s*:\\s*(\\d+)").find(payload)
            // Only the first exp claim found is used. A missing or non-numeric value becomes -1,
            // which fails the check below.
            val exp = expMatch?.groupValues?.get(1)?.toLongOrNull() ?: -1L
            // The token is valid only while exp is strictly later than now. With exp 1000, now 999
            // gives Authenticated, while now 1000 falls through to clearing.
            if (exp > 0 && exp > now) {
                // Token still valid
                repo._tokenState.value = SessionState.Authenticated
                // Returning here keeps the stored session. Every other outcome, including an
                // undecodable payload, falls through to the clearing below.
                return
            }
        }
        // Token invalid or expired — force clear
        repo.authRepository.clearSession()
        repo._tokenState.value = SessionState.LoggedOut
    }
}
