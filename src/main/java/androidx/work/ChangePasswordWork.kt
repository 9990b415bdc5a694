/*
 * Order matters: the session is cleared before the state changes, so anything reacting to
 * SignedOutState finds the session already gone.
 */
package androidx.work

import app.ui.handlers.ProfileViewModel
import app.ui.handlers.SignedOutState

/**
 * The sign-out button of the change-password screen: clears the stored session (token, flags and
 * config keys), then sets SignedOutState, on which the screen goes to login.
 */
suspend fun signOut(vm: ProfileViewModel) {
    vm.authRepository.clearSession()
    vm.mutableProfileState.value = SignedOutState.INSTANCE
}
