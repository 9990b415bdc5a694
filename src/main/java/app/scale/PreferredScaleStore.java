/*
 * Persists which scale to reconnect to in SharedPreferences, writing the address, name and
 * auto-reconnect flag together in one edit so they change as a unit.
 */
package app.scale;

import android.content.SharedPreferences;

public final class PreferredScaleStore {
    public final SharedPreferences prefs;

    public PreferredScaleStore(SharedPreferences preferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.prefs = preferences;
    }

    /**
     * Forgetting the scale also switches auto-reconnect off, and apply writes asynchronously.
     */
    public final void clearPreferredScale() {
        this.prefs.edit()
            .remove("preferred_scale_address")
            .remove("preferred_scale_name")
            .putBoolean("preferred_scale_auto_reconnect", false)
            .apply();
    }

    /**
     * Saving always turns auto-reconnect back on, the counterpart of clearPreferredScale.
     */
    public final void savePreferredScale(String address, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.prefs.edit()
            .putString("preferred_scale_address", address)
            .putString("preferred_scale_name", name)
            .putBoolean("preferred_scale_auto_reconnect", true)
            .apply();
    }
}
