/*
 * Keeps consent, tracking and a retry queue of GPS pings in one SharedPreferences file. Consent
 * gates the rest: withdrawing it turns tracking off, and shouldRequestUpdates needs both flags.
 * fetchLocation loads the queue, appends the new fix and sends in order while signed in. Whatever
 * is left is saved back, trimmed to the newest entries.
 */
package app.session

import android.content.SharedPreferences
import app.secure.AuthPreferences
import app.secure.SessionStateHolder
import com.gallatro.mobile.network.api.GpsPingRequest
import com.gallatro.mobile.network.api.LocationApi
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Location consent and tracking flags, kept in the app's preferences, and the GPS ping upload.
 * Pings that cannot be sent are queued as JSON in the same preferences and go out, oldest first,
 * ahead of the next ping.
 */
class LocationRepository(
    private val locationApi: LocationApi,
    private val authPreferences: AuthPreferences,
    private val sessionManager: SessionStateHolder,
    private val prefs: SharedPreferences,
    private val gson: Gson,
) {
    /** True once the user accepted the prominent location disclosure. */
    fun hasLocationConsent(): Boolean = prefs.getBoolean(KEY_CONSENT, false)

    /** Withdrawing consent also switches tracking off. */
    fun setLocationConsent(granted: Boolean) {
        // Both keys go through one editor, so a revocation is never stored with tracking still on.
        val editor = prefs.edit().putBoolean(KEY_CONSENT, granted)
        if (!granted) editor.putBoolean(KEY_TRACKING, false)
        editor.apply()
    }

    /** The disclosure counts as accepted exactly when consent is stored. */
    fun isDisclosureAccepted(): Boolean = hasLocationConsent()

    /**
     * The app-side gate in front of the OS permission: without consent, location counts as
     * missing even when the permission is granted.
     */
    fun isLocationAccessAllowed(): Boolean = hasLocationConsent()

    fun isTrackingEnabled(): Boolean = prefs.getBoolean(KEY_TRACKING, false)

    fun setTrackingEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_TRACKING, enabled).apply()
    }

    /** Background updates are wanted only with consent and tracking switched on. */
    val shouldRequestUpdates: Boolean
        get() = hasLocationConsent() && isTrackingEnabled()

    /**
     * Sends one fix to mobile/gps/ping, after any queued ones. A fix that cannot be sent (no
     * session, a failed call or a non-2xx status) is queued; the queue keeps the newest
     * [MAX_QUEUED] pings. Returns true when the queue is empty afterwards.
     */
    suspend fun fetchLocation(latitude: Double, longitude: Double, accuracyM: Double?): Boolean {
        val pending = loadQueue()
        pending.add(GpsPingRequest(latitude, longitude, accuracyM, isoNow()))
        // The token is read directly from the stored preferences. A user who must change their
        // password counts as signed out, so every ping is only queued.
        val signedIn = sessionManager.prefs.getString("auth_token", null) != null &&
            !authPreferences.mustChangePassword
        if (signedIn) {
            while (pending.isNotEmpty()) {
                val sent = try {
                    // Only the head of the queue is sent; isSuccessful is true for 2xx statuses.
                    locationApi.pingLocation(pending.first()).isSuccessful
                } catch (e: Exception) {
                    false
                }
                // The first failure stops the loop so order is kept: the failed ping and all later
                // ones stay queued.
                if (!sent) break
                pending.removeAt(0)
            }
        }
        // With 105 pings left, the 5 oldest are dropped. The return is false whenever anything
        // stays queued.
        saveQueue(pending.takeLast(MAX_QUEUED))
        return pending.isEmpty()
    }

    private fun loadQueue(): MutableList<GpsPingRequest> {
        val json = prefs.getString(KEY_QUEUE, null) ?: return ArrayList()
        return try {
            // A missing key, a JSON null from Gson and unreadable JSON all give an empty queue.
            gson.fromJson(json, Array<GpsPingRequest>::class.java)?.toMutableList() ?: ArrayList()
        } catch (e: Exception) {
            // An unreadable queue is dropped rather than blocking every later ping.
            ArrayList()
        }
    }

    private fun saveQueue(queue: List<GpsPingRequest>) {
        val editor = prefs.edit()
        // An empty queue removes the key rather than storing an empty array.
        if (queue.isEmpty()) editor.remove(KEY_QUEUE) else editor.putString(KEY_QUEUE, gson.toJson(queue))
        editor.apply()
    }

    private fun isoNow(): String {
        // A new formatter is built on each call and set to UTC with milliseconds and a literal Z.
        // Locale.US keeps the digits ASCII whatever the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }

    companion object {
        private const val KEY_CONSENT = "location_consent"
        private const val KEY_TRACKING = "location_tracking_enabled"
        private const val KEY_QUEUE = "pending_gps_pings"
        private const val MAX_QUEUED = 100
    }
}
