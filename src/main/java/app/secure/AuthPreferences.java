/*
 * Keeps an authentication token and a must-change-password flag in a SharedPreferences store. The
 * token is mirrored in a MutableStateFlow for observers and the flag in a volatile field. Both
 * mirrors are seeded from the stored keys at construction. The setter and the reset update memory
 * and storage together and commit synchronously.
 */
package app.secure;

import android.content.SharedPreferences;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class AuthPreferences {
    public final SharedPreferences prefs;
    public final MutableStateFlow tokenFlow;
    public volatile boolean mustChangePassword;

    public AuthPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.tokenFlow = StateFlowKt.MutableStateFlow(prefs.getString("auth_token", null));
        this.mustChangePassword = prefs.getBoolean("must_change_password", false);
    }

    public final Object saveToken(String str, kotlin.coroutines.Continuation continuation) {
        // Runs TokenSaveTask on the IO dispatcher. By the coroutine protocol, COROUTINE_SUSPENDED
        // is passed up when the caller must suspend; otherwise the task finished inline and Unit
        // is returned.
        Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new TokenSaveTask(str, this, null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    public final void setMustChangePassword(boolean z) {
        this.mustChangePassword = z;
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("must_change_password", z);
        edit.commit();
    }

    /** Drops the stored token and the must-change flag, synchronously. */
    public final void resetTokenStore() {
        this.mustChangePassword = false;
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove("auth_token");
        edit.remove("must_change_password");
        edit.commit();
        // The flow is cleared only after the commit returns, so observers see null once storage is
        // already empty.
        this.tokenFlow.setValue(null);
    }
}
