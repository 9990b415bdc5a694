/*
 * Suspend helpers that load data into view models, turn failures into UI states and clear the
 * stored session. The route and profile loaders first publish a loading state, then replace it
 * with a success, empty or error state. Error states come from passing the throwable through
 * ErrorMapper together with the view model's errorMapper. fetchRouteResult wraps the route call in
 * a Result so that loadRoutes can branch on it. fetchTerms turns an HTTP 404 into built-in terms.
 * Every helper is a suspend function, so each must be called from a coroutine.
 */
package androidx.work

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.error.AppException
import app.error.ErrorContext
import app.error.ErrorMapper
import app.pickup.AlertViewModel
import app.pickup.MessageErrorState
import app.pickup.OperatorHomeViewModel
import app.pickup.ProfileLoadError
import app.pickup.ProfileLoading
import app.pickup.ProfileSuccess
import app.pickup.ProfileViewModel
import app.pickup.RouteEmpty
import app.pickup.RouteLoading
import app.pickup.RouteSuccessState
import app.secure.SessionStateHolder
import app.session.HcfRepository
import app.session.RouteRepository
import app.ui.handlers.ProfileViewModel as AccountViewModel
import app.ui.handlers.LoadingState
import com.gallatro.mobile.network.model.MobileRouteResponse
import com.gallatro.mobile.network.model.TermsResponse
import com.gallatro.mobile.ui.SplashFragment
import retrofit2.HttpException

/**
 * Stores the profile photo URL in mutableOperator and a role label taken from the name; an
 * exception from fetchProfile leaves both values unchanged.
 */
suspend fun loadOperatorProfile(vm: OperatorHomeViewModel) {
    try {
        val response = vm.profileRepository.fetchProfile()
        response.fullName
        response.profilePhotoUrl
        vm.mutableOperator.value = response.profilePhotoUrl
        // For example, "Shift Lead" yields the role "Shift" and a null name yields "Operator"; an
        // empty string splits to a single empty element, so the role becomes empty.
        val fullName = response.fullName
        // First word of the full name, or a generic label when there is none
        vm.mutableRole.value = fullName?.split(" ")?.firstOrNull() ?: "Operator"
        vm.mutableOperator.value
        vm.mutableRole.value
    } catch (e: Exception) {
        e.message
    }
}

suspend fun loadRoutes(vm: AlertViewModel) {
    // Loading is published before the suspended fetch so the UI shows progress while it runs.
    vm.alertState.value = RouteLoading.INSTANCE
    fetchRouteResult(vm.routeRepository)
        .onSuccess { response ->
            vm.alertState.value = if (response != null) RouteSuccessState(response) else RouteEmpty.INSTANCE
        }
        .onFailure { e ->
            vm.alertState.value = MessageErrorState(ErrorMapper.fromGeneralThrowable(vm.errorMapper, e).toLogString())
        }
}

suspend fun loadProfile(vm: ProfileViewModel) {
    vm.mutableState.value = ProfileLoading.INSTANCE
    try {
        vm.mutableState.value = ProfileSuccess(vm.profileRepository.fetchProfile())
    } catch (e: Exception) {
        val orMap = ErrorMapper.fromGeneralThrowable(vm.errorMapper, e)
        // The flag is true only when the mapped error code equals "NET-001".
        vm.mutableState.value = ProfileLoadError(orMap.toLogString(), orMap.code == "NET-001")
    }
}

/**
 * Requests the latest terms with a null argument. Only an HTTP 404 is recovered; every other
 * HttpException and any other exception propagates to the caller.
 */
suspend fun fetchTerms(repo: HcfRepository): TermsResponse {
    try {
        return repo.hcfApi.getLatestTerms(null)
    } catch (e: HttpException) {
        if (e.code() != 404) {
            throw e
        }
        // No terms published on the server: fall back to the built-in text
        return TermsResponse(
            null,
            null,
            null,
            "2025-01-01-default",
            "\n<h2>BIO MEDICAL WASTE COLLECTION & DISPOSAL SERVICES</h2>\n<h3>TERMS &amp; CONDITIONS</h3>\n\n<h4>1. TERMS OF PAYMENT</h4>\n<ol>\n<li>All payment will be made advance of the month. In case payments are not received within month, service will be suspended.</li>\n<li>Payment should be transfer by NEFT/RTGS/IMPS/Cheque &amp; online. (No Cash)</li>\n<li>GST on BMW Services is 5% will be charged extra as per Govt. rule.</li>\n</ol>\n\n<h4>2. RESPONSIBILITIES OF THE SERVICE PROVIDER</h4>\n<ol>\n<li>The Service Provider shall comply with provisions stipulated in Schedule-I of the Bio-medical Waste Management Rules, 2016, as amended from time to time.</li>\n<li>The Service Provider shall collect the segregated bio-medical waste from the designated collection point.</li>\n<li>The Service Provider shall transport the segregated waste in closed container vehicle to its treatment facility.</li>\n</ol>\n\n<h4>3. RESPONSIBILITIES OF THE WASTE GENERATOR</h4>\n<ol>\n<li>The Waste Generator shall segregate bio-medical waste at the point of generation in accordance with the Bio-medical Waste Management Rules, 2016, as amended from time to time.</li>\n<li>The Waste Generator shall collect, pack, label and handover the segregated BMW in non-chlorinated bags.</li>\n<li>The Waste Generator shall take all necessary steps to ensure that the waste is handled without causing any adverse effect to human health and environment.</li>\n</ol>\n\n<h4>DECLARATION</h4>\n<p>I/We have read and understood the entire contents of this agreement and give my/our free consent to the terms and conditions set out herein above.</p>\n",
            "2025-01-01",
            true
        )
    }
}

/**
 * Exceptions are returned as failures rather than thrown. A success carries the body, a 404
 * carries null, and any other status carries an AppException built from the status and the error
 * body.
 */
suspend fun fetchRouteResult(repo: RouteRepository): Result<MobileRouteResponse?> {
    try {
        val response = repo.routeApi.getMyRoute()
        val status = response.code()
        if (response.isSuccessful) {
            return Result.success(response.body())
        }
        // 404 means no route is assigned, which is not an error
        if (status == 404) {
            return Result.success(null)
        }
        // The error body is read once as a string, or is null when there is none, and is mapped
        // with the general error context.
        val errorBody = response.errorBody()?.string()
        val error = ErrorMapper.fromResponse(status, errorBody, ErrorContext.GENERAL)
        return Result.failure(AppException(error))
    } catch (e: Exception) {
        return Result.failure(e)
    }
}

suspend fun logoutProfile(vm: AccountViewModel) {
    try {
        // Both paths set the loading state, so the outcome is the same whether or not clearing the
        // session throws.
        vm.authRepository.clearSession()
        vm.mutableProfileState.value = LoadingState.INSTANCE
    } catch (e: Exception) {
        vm.mutableProfileState.value = LoadingState.INSTANCE
    }
}

suspend fun clearSessionPrefs(holder: SessionStateHolder) {
    // All six keys are removed through one editor and applied together; only after that is false
    // emitted on loggedIn.
    val editorEdit: SharedPreferences.Editor = holder.prefs.edit()
    editorEdit.remove("auth_token")
    editorEdit.remove("user_id")
    editorEdit.remove("user_name")
    editorEdit.remove("user_role")
    editorEdit.remove("facility_id")
    editorEdit.remove("facility_code")
    editorEdit.apply()
    holder.loggedIn.emit(false)
}

suspend fun startBackgroundTask(fragment: SplashFragment) {
    // Runs collectState each time the view reaches STARTED and cancels it when the view drops
    // below STARTED, suspending until the lifecycle is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectState()
    }
}
