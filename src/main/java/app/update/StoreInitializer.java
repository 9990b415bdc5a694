package app.update;

import app.secure.EncryptedPrefsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of EncryptedPrefsHolder's lazy store (kind 12): the store is the holder's
 * SharedPreferences, resolved on first use.
 */
public final class StoreInitializer extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public StoreInitializer(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return ((EncryptedPrefsHolder) this.target).preferences;
    }
}
