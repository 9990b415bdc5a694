/*
 * Presents a SharedPreferences view over a private backing file whose values are AES-GCM encrypted
 * while key names stay readable. Reads go through readValue, which fetches the stored Base64
 * string, decrypts it with the lazily resolved SecretKey and parses its type tag. Any failure
 * there deletes the entry and reads as absent. Typed getters fall back to the caller's default
 * when the value is missing or has another type. Writes are delegated to EncryptedPrefsEditor,
 * which uses the same key, the same format and the listener set kept here.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.functions.KeyLoaderReference;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptySet;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class EncryptedSharedPreferences implements SharedPreferences {
    /**
     * Shared with every editor, which notifies these after a successful write. Copy-on-write lets
     * listeners change while a commit iterates over them.
     */
    public final CopyOnWriteArraySet listeners;
    public final SharedPreferences prefs;
    /**
     * Resolved on first encryption or decryption through KeyLoaderReference. Kotlin's default lazy
     * mode is synchronized, so the key is produced once.
     */
    public final Lazy keyHolder;

    public EncryptedSharedPreferences(Context context) {
        // Opened in private mode; only ciphertext and plain key names are written here.
        this.prefs = context.getSharedPreferences("gallatro_keystore_prefs", Context.MODE_PRIVATE);
        this.listeners = new CopyOnWriteArraySet();
        this.keyHolder = LazyKt.lazy(new KeyLoaderReference(0, this, EncryptedSharedPreferences.class, "loadOrCreateKey", "loadOrCreateKey()Ljavax/crypto/SecretKey;", 0, 0, 2));
    }

    // Values are stored as a type prefix (s:, i:, l:, f:, b:, t:) followed by the payload.
    public static Object deserialize(String str) {
        if (StringsKt.startsWith(str, "s:", false)) {
            String strSubstring = str.substring(2);
            byte[] bArrDecode = Base64.decode(strSubstring, 2);
            Charset charset = StandardCharsets.UTF_8;
            return new String(bArrDecode, charset);
        }
        if (StringsKt.startsWith(str, "i:", false)) {
            String strSubstring2 = str.substring(2);
            return Integer.valueOf(Integer.parseInt(strSubstring2));
        }
        if (StringsKt.startsWith(str, "l:", false)) {
            String strSubstring3 = str.substring(2);
            return Long.valueOf(Long.parseLong(strSubstring3));
        }
        if (StringsKt.startsWith(str, "f:", false)) {
            String strSubstring4 = str.substring(2);
            return Float.valueOf(Float.parseFloat(strSubstring4));
        }
        if (StringsKt.startsWith(str, "b:", false)) {
            String strSubstring5 = str.substring(2);
            // Only the exact lowercase "true" or "false" is accepted. Anything else throws, which
            // readValue turns into deletion.
            if (strSubstring5.equals("true")) {
                return Boolean.TRUE;
            }
            if (strSubstring5.equals("false")) {
                return Boolean.FALSE;
            }
            throw new IllegalArgumentException("The string doesn't represent a boolean value: ".concat(strSubstring5));
        }
        if (!StringsKt.startsWith(str, "t:", false)) {
            throw new IllegalArgumentException("Unknown encrypted preference type");
        }
        String strSubstring6 = str.substring(2);
        Object decodedSet = null;
        // An empty payload ("t:") encodes an empty set, so it maps to EmptySet instead of a set
        // holding one empty string.
        if (strSubstring6.length() <= 0) {
            strSubstring6 = null;
        }
        if (strSubstring6 != null) {
            // Limit 0 keeps every piece, e.g. "t:YQ==.Yg==" yields {"a", "b"}.
            Iterable<String> listSplit = StringsKt.split(strSubstring6, new char[]{'.'}, false, 0);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSplit, 10));
            for (String str2 : listSplit) {
                byte[] bArrDecode2 = Base64.decode(str2, 2);
                Charset charset2 = StandardCharsets.UTF_8;
                arrayList.add(new String(bArrDecode2, charset2));
            }
            decodedSet = CollectionsKt.toSet(arrayList);
        }
        return decodedSet != null ? decodedSet : EmptySet.INSTANCE;
    }

    public final Object readValue(String str) {
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString(str, null);
        // A missing key returns null without any decryption.
        if (string == null) {
            return null;
        }
        try {
            return deserialize(decrypt(string));
        } catch (Exception unused) {
            sharedPreferences.edit().remove(str).commit();
            return null;
        }
    }

    @Override // android.content.SharedPreferences
    public final boolean contains(String str) {
        SharedPreferences sharedPreferences = this.prefs;
        // Requires a decryptable value, not just a stored string. A failing entry is deleted as a
        // side effect of this check.
        return sharedPreferences.contains(str) && readValue(str) != null;
    }

    // Input is Base64 of a 12-byte IV followed by the GCM ciphertext.
    public final String decrypt(String str) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bArrDecode = Base64.decode(str, 2);
        // The input must be more than 12 bytes, so a blob of exactly 12 bytes throws before any
        // cipher work.
        if (bArrDecode.length <= 12) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is DECRYPT_MODE with a 128-bit tag. doFinal throws if the tag at the end of the
        // ciphertext does not match.
        cipher.init(2, (SecretKey) this.keyHolder.getValue(), new GCMParameterSpec(128, ArraysKt.copyOfRange(bArrDecode, 0, 12)));
        byte[] bArrDoFinal = cipher.doFinal(ArraysKt.copyOfRange(bArrDecode, 12, bArrDecode.length));
        Charset charset = StandardCharsets.UTF_8;
        return new String(bArrDoFinal, charset);
    }

    @Override // android.content.SharedPreferences
    public final SharedPreferences.Editor edit() {
        // Each call returns a new editor, so changes staged in separate edit() calls never mix.
        return new EncryptedPrefsEditor(this);
    }

    @Override // android.content.SharedPreferences
    public final Map getAll() {
        Set<String> setKeySet = this.prefs.getAll().keySet();
        ArrayList arrayList = new ArrayList();
        for (String str : setKeySet) {
            // Calling readValue for each backing key skips unreadable entries and deletes them.
            Object objReadValue = readValue(str);
            Pair pair = objReadValue != null ? new Pair(str, objReadValue) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return MapsKt.toMap(MapsKt.toMap(arrayList));
    }

    @Override // android.content.SharedPreferences
    public final boolean getBoolean(String str, boolean z) {
        Object objReadValue = readValue(str);
        // A value of another type returns the default, e.g. a key written with putInt and read by
        // getLong gives the default, because Integer is not Long.
        Boolean bool = objReadValue instanceof Boolean ? (Boolean) objReadValue : null;
        return bool != null ? bool.booleanValue() : z;
    }

    @Override // android.content.SharedPreferences
    public final float getFloat(String str, float f) {
        Object objReadValue = readValue(str);
        Float f2 = objReadValue instanceof Float ? (Float) objReadValue : null;
        return f2 != null ? f2.floatValue() : f;
    }

    @Override // android.content.SharedPreferences
    public final int getInt(String str, int i) {
        Object objReadValue = readValue(str);
        Integer num = objReadValue instanceof Integer ? (Integer) objReadValue : null;
        return num != null ? num.intValue() : i;
    }

    @Override // android.content.SharedPreferences
    public final long getLong(String str, long j) {
        Object objReadValue = readValue(str);
        Long l = objReadValue instanceof Long ? (Long) objReadValue : null;
        return l != null ? l.longValue() : j;
    }

    @Override // android.content.SharedPreferences
    public final String getString(String str, String str2) {
        Object objReadValue = readValue(str);
        String str3 = objReadValue instanceof String ? (String) objReadValue : null;
        return str3 == null ? str2 : str3;
    }

    @Override // android.content.SharedPreferences
    public final Set getStringSet(String str, Set set) {
        Object objReadValue = readValue(str);
        Set set2 = objReadValue instanceof Set ? (Set) objReadValue : null;
        // A mutable copy is returned, so callers can change it without affecting later reads.
        return set2 != null ? CollectionsKt.toMutableSet(set2) : set;
    }

    @Override // android.content.SharedPreferences
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // In the code shown, only EncryptedPrefsEditor calls these listeners, after its own
        // writes.
        this.listeners.add(onSharedPreferenceChangeListener);
    }

    @Override // android.content.SharedPreferences
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.listeners.remove(onSharedPreferenceChangeListener);
    }
}
