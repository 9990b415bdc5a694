package androidx.work

import app.ui.handlers.ProfileViewModel

/**
 * The sign-out button of the change-password screen: clears the stored session; the activity,
 * watching the token, then returns to login.
 */
suspend fun signOut(vm: ProfileViewModel) {
    vm.authRepository.clearSession()
}
