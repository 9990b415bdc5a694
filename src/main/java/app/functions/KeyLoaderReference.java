/*
 * A function reference whose invoke returns the preferences key from the Android key store,
 * generating it under KEY_ALIAS on the first call. Later calls find the stored entry and return
 * that key. Changing the alias therefore yields a new key rather than the stored one.
 */
package app.functions;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import android.security.keystore.KeyGenParameterSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument key loader. kind 2 is EncryptedSharedPreferences'
 * loadOrCreateKey: the AES-256 key kept in the Android key store, created on first use for
 * AES/GCM/NoPadding with a key-store-chosen IV.
 */
public final class KeyLoaderReference extends FunctionReferenceImpl implements Function0 {
    /**
     * Both the lookup and the generation use this alias, which ties the key found later to the key
     * created first.
     */
    public static final String KEY_ALIAS = "gallatro_keystore_prefs_key";
    public final int kind;

    public KeyLoaderReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android key store must be loaded before any lookup, and it takes no stream or
            // password, hence null.
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);
            // No entry, or an entry that is not a secret key, falls through to generation.
            if (entry instanceof KeyStore.SecretKeyEntry) {
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2). GCM
            // with NoPadding must match the cipher mode the key is later used with, or the key
            // store refuses the operation.
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build());
            SecretKey key = generator.generateKey();
            return key;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the preferences key", e);
        }
    }
}
