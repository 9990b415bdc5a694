package androidx.work

import app.ui.handlers.ProfileViewModel

/**
 * The sign-out button of the change-password screen: clears the stored session (token, flags and
 * config keys); it does not navigate.
 */
suspend fun signOut(vm: ProfileViewModel) {
    vm.authRepository.clearSession()
}
