package app.pickup

/**
 * Background work of [PickupViewModel], chosen by [caseIndex]: loading the queue,
 * signing out, or watching the session state and signing out once it is no longer active.
 */
private suspend fun BackgroundJobsCoroutine(caseIndex: Int, owner: PickupViewModel) {
    when (caseIndex) {
        0 -> owner.errorReporter.loadQueue()
        1 -> {
            owner.authRepository.clearSession()
            owner.stateFlow.value = PickupUiState.SignedOut
        }
        else -> owner.authRepository.sessionManager.sessionState.collect { state ->
            if (state !is PickupUiState.Active && owner.stateFlow.value !is PickupUiState.SignedOut) {
                // The SignedOut check makes this run once per sign-out, so further non-active
                // states do not clear the session again.
                owner.authRepository.clearSession()
                owner.stateFlow.value = PickupUiState.SignedOut
            }
        }
    }
}
