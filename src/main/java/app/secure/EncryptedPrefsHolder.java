/*
 * Holds a SharedPreferences and a store built on first access by StoreInitializer, under
 * synchronized lazy mode so concurrent first reads build it once.
 */
package app.secure;

import android.content.SharedPreferences;

import kotlin.LazyKt;
import app.update.StoreInitializer;

import kotlin.LazyThreadSafetyMode;

public final class EncryptedPrefsHolder {
    public final SharedPreferences preferences;
    public final Object lazyStore;

    public EncryptedPrefsHolder(SharedPreferences preferences) {
        this.preferences = preferences;
        this.lazyStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StoreInitializer(12, this));
    }
}
