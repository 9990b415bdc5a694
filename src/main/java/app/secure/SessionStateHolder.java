package app.secure;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionStateHolder {
    public final SharedPreferences prefs;
    public final MutableStateFlow loggedIn;

    public SessionStateHolder(SharedPreferences prefs) {
        this.prefs = prefs;
        // Snapshot at construction: true when any auth_token is stored, even an empty one.
        this.loggedIn = StateFlowKt.MutableStateFlow(prefs.getString("auth_token", null) != null);
    }

    /** Stores the signed-in user; the tenant is kept as facility_id, which the sync jobs read. */
    public final void save(String accessToken, String userId, String fullName, String role, String tenantId) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("auth_token", accessToken);
        edit.putString("user_id", userId);
        edit.putString("user_name", fullName);
        edit.putString("user_role", role);
        edit.putString("facility_id", tenantId);
        edit.apply();
        this.loggedIn.setValue(true);
    }

    /** Removes every session key in one edit, then reports the user as signed out. */
    public final void clear() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove("auth_token");
        edit.remove("user_id");
        edit.remove("user_name");
        edit.remove("user_role");
        edit.remove("facility_id");
        edit.remove("facility_code");
        edit.apply();
        this.loggedIn.setValue(false);
    }
}
