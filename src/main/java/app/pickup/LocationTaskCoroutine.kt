package app.pickup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background work of [PickupViewModel], chosen by [caseIndex]: loading the queue,
 * signing out, or watching the session state and signing out once it is no longer active.
 */
private suspend fun BackgroundJobsCoroutine(caseIndex: Int, owner: AuthRepository) {
    when (caseIndex) {
        0 -> owner.errorReporter.loadQueue()
        1 -> {
            owner.authRepository.clearSession()
            owner.eventState.value = ScanEvent.SECOND
        }
        // Checks each stored token (StateObserver kind 0) and sets the splash's session state.
        3 -> owner.authRepository.tokenStore.tokenFlow.collect(StateObserver(0, owner))
        else -> owner.authRepository.sessionManager.loggedIn.collect { state ->
            if (state != true && owner.eventState.value != ScanEvent.SECOND) {
                // The SignedOut check makes this run once per sign-out, so further non-active
                // states do not clear the session again.
                owner.authRepository.clearSession()
                owner.eventState.value = ScanEvent.SECOND
            }
        }
    }
}

/**
 * Launch block of [AuthRepository] for [BackgroundJobsCoroutine]; ScanEvent.SECOND in its event
 * state stands for signed out.
 */
class LocationTaskCoroutine(
    private val owner: AuthRepository,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BackgroundJobsCoroutine(caseIndex, owner)
}
