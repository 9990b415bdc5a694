package app.secure;

import android.content.SharedPreferences;

import gb.c0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionStateHolder {
    public final SharedPreferences prefs;
    public final MutableStateFlow loggedIn;

    public SessionStateHolder(SharedPreferences prefs) {
        this.prefs = prefs;
        // Snapshot at construction: true when any auth_token is stored, even an empty one.
        this.loggedIn = c0_2.a(prefs.getString("auth_token", null) != null);
    }
}
