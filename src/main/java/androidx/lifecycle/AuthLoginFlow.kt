/*
 * Logs in with a username and password, reads the user_id claim from the returned access token,
 * and only if that claim is present stores the session locally. Storing runs in this order: the
 * must-change-password flag, the role in app preferences, the session details, the token, and
 * finally a config fetch. If the claim is missing, nothing is stored and an exception is thrown.
 */
package androidx.lifecycle

import android.content.SharedPreferences
import android.util.Base64
import com.gallatro.mobile.network.model.AuthRequest
import com.gallatro.mobile.network.model.AuthResponse
import app.session.SessionInitializer
import org.json.JSONObject
import java.nio.charset.Charset

internal class AuthLoginFlow(
    private val sessionInitializer: SessionInitializer,
    private val username: String,
    private val password: String
) {
    suspend fun run(): AuthResponse {
        val response = sessionInitializer.api.login(
            AuthRequest(
                username = username,
                password = password
            )
        )
        // Reads the user_id claim from the JWT payload; any decoding failure yields null.
        val userId = try {
            val parts = response.accessToken.split(".")
            // A JWT has three dot-separated parts (header, payload, signature); any other count
            // gives null.
            if (parts.size == 3) {
                val rawPayload = parts[1]
                // Pads to a multiple of four; for example, a 22-character payload (22 % 4 = 2)
                // gets "==".
                val paddedPayload = when (rawPayload.length % 4) {
                    2 -> "$rawPayload=="
                    3 -> "$rawPayload="
                    else -> rawPayload
                }
                val payloadJson = String(
                    Base64.decode(paddedPayload, Base64.URL_SAFE or Base64.NO_WRAP),
                    Charset.forName("UTF-8")
                )
                // A missing or blank claim becomes null.
                JSONObject(payloadJson).optString("user_id", "").ifBlank { null }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        if (!userId.isNullOrBlank()) {
            sessionInitializer.tokenStore.setMustChangePassword(response.mustChangePassword)
            // The role is written to preferences only when the response has one.
            response.role?.let { role ->
                val editor: SharedPreferences.Editor = sessionInitializer.appConfigStore.prefs.edit()
                editor.putString("userRole", role)
                editor.apply()
            }
            sessionInitializer.sessionManager.save(
                response.accessToken,
                userId,
                response.fullName,
                response.role,
                response.tenantId
            )
            sessionInitializer.tokenStore.saveToken(response.accessToken)
            sessionInitializer.fetchAndStoreConfig()
            return response
        }

        // Reached with nothing persisted.
        throw IllegalStateException("Authenticated token is missing user_id claim")
    }
}
