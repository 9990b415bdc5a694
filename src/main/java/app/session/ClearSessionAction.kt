/*
 * Resets the stored token on the IO dispatcher, suspending callers until it finishes.
 */
package app.session

import app.secure.AuthPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearToken(tokenStore: AuthPreferences) {
    withContext(Dispatchers.IO) {
        tokenStore.resetTokenStore()
    }
}
