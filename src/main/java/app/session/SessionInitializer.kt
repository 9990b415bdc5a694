package app.session

import app.secure.AppConfigStore
import app.secure.AuthPreferences
import androidx.lifecycle.AuthLoginFlow
import app.secure.SessionStateHolder
import com.gallatro.mobile.network.api.AuthApi
import com.gallatro.mobile.network.api.ConfigApi
import com.gallatro.mobile.network.model.AuthResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Fetches the mobile config and clears the stored session.
 */
class SessionInitializer(
    val api: AuthApi,
    val configApi: ConfigApi,
    val tokenStore: AuthPreferences,
    val appConfigStore: AppConfigStore,
    val sessionManager: SessionStateHolder,
    val ioDispatcher: CoroutineDispatcher
) {
    suspend fun fetchAndStoreConfig() {
        // Any exception, network or parsing, is swallowed here, so callers never see a config
        // failure; only a cancellation of the caller propagates.
        try {
            val response = configApi.getMobileConfig()
            // Only a successful HTTP status is accepted, and a null body is skipped, so the
            // previously saved config stays in place.
            if (response.raw().isSuccessful) {
                val config = response.body()
                if (config != null) {
                    appConfigStore.save(config)
                }
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            // Config fetch failures are ignored.
        }
    }

    /**
     * Full session clear: token, must-change flag, the listed config keys and
     * all keys starting with "feature_", then clears the session manager.
     */
    suspend fun clearSession() {
        withContext(ioDispatcher) {
            tokenStore.resetTokenStore()
            tokenStore.setMustChangePassword(false)
            val editor = appConfigStore.prefs.edit()
            appConfigStore.keysToClear.forEach { editor.remove(it) }
            // Keys with the "feature_" prefix are found from the current stored keys because their
            // names are not fixed.
            appConfigStore.prefs.all.keys
                .filter { it.startsWith("feature_") }
                .forEach { editor.remove(it) }
            // All removals are committed as one batch; apply() updates memory at once and writes
            // to disk in the background.
            editor.apply()
            sessionManager.clear()
        }
    }

    /** True when no session token is stored; a blank token counts as none. */
    fun isLoggedOut(): Boolean = (tokenStore.tokenFlow.value as String?).isNullOrBlank()

    /** True when a session token is stored (the opposite of [isLoggedOut]). */
    fun hasValidToken(): Boolean = !isLoggedOut()

    /**
     * Reloads the must-change-password flag from preferences and returns it.
     */
    fun mustChangePassword(): Boolean {
        // Overwrites the in-memory flag with the stored value, defaulting to false when the key is
        // absent.
        tokenStore.mustChangePassword =
            tokenStore.prefs.getBoolean("must_change_password", false)
        return tokenStore.mustChangePassword
    }

    /**
     * Signs in against the auth API and stores the session (see [AuthLoginFlow]); a wrong password
     * throws the API's HttpException.
     */
    suspend fun login(username: String, password: String): AuthResponse =
        AuthLoginFlow(this, username, password).run()
}
