/*
 * Persists a fetched config so its flags outlive the request: save puts the three global flags,
 * every feature flag and a sync time into one editor and writes them together. keysToClear lists
 * fixed names for sign-out to remove.
 */
package app.secure;

import android.content.SharedPreferences;

import com.gallatro.mobile.network.api.MobileConfigResponse;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Caches the server's mobile config in the app preferences, under the response's own key names;
 * each feature flag is stored as "feature_" plus its name. lastConfigSync holds the time of the
 * last save, and userRole the role of the signed-in user.
 */
public final class AppConfigStore {
    public final SharedPreferences prefs;
    /** The fixed keys that sign-out removes; the feature_ keys are found from the stored ones. */
    public final Collection<String> keysToClear;

    public AppConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // Arrays.asList gives a fixed-size list, so entries can be read but never added or
        // removed.
        this.keysToClear = Arrays.asList("gpsEnabled", "androidSyncDisabled", "qrVerificationDisabled",
                "lastConfigSync", "userRole");
    }

    /** Writes every flag of the config in one edit; a missing features map leaves those keys alone. */
    public final void save(MobileConfigResponse config) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("gpsEnabled", config.getGpsEnabled());
        edit.putBoolean("androidSyncDisabled", config.getAndroidSyncDisabled());
        edit.putBoolean("qrVerificationDisabled", config.getQrVerificationDisabled());
        Map<String, Boolean> features = config.getFeatures();
        if (features != null) {
            for (Map.Entry<String, Boolean> entry : features.entrySet()) {
                Boolean enabled = entry.getValue();
                // A null flag value is stored as false, so every feature key holds a real boolean.
                edit.putBoolean("feature_" + entry.getKey(), enabled != null && enabled);
            }
        }
        // Taken from the device clock in epoch milliseconds at save time, not from the response.
        edit.putLong("lastConfigSync", System.currentTimeMillis());
        // apply updates the in-memory values at once and writes to disk in the background.
        edit.apply();
    }

    public final void saveConfig(MobileConfigResponse config) {
        save(config);
    }
}
