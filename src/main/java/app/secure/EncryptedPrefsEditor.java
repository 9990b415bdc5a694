/*
 * Implements SharedPreferences.Editor for EncryptedSharedPreferences by staging puts, removals and
 * a clear request in memory, then writing them in one batch to the owner's backing store. On
 * commit or apply each staged value becomes a type-tagged string. It is encrypted with AES-GCM
 * under the owner's lazily loaded key and stored as Base64 of IV plus ciphertext under the plain
 * key name. After a successful write, each touched key is reported to the owner's listeners, and
 * after clear so is every key that existed before.
 */
package app.secure;

import android.content.SharedPreferences;
import android.util.Base64;

import app.sequence.EncodingFunction;
import kotlin.collections.CollectionsKt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class EncryptedPrefsEditor implements SharedPreferences.Editor {
    /**
     * Set by clear(). The next commit then wipes the backing store and notifies for every key that
     * was present before the wipe.
     */
    public boolean clearRequested;
    public final EncryptedSharedPreferences owner;
    /**
     * stageValue and remove keep a key in at most one of pendingValues and removedKeys, so the
     * last call for a key wins.
     */
    public final LinkedHashMap pendingValues;
    public final LinkedHashSet removedKeys;

    public EncryptedPrefsEditor(EncryptedSharedPreferences encryptedSharedPreferences) {
        this.owner = encryptedSharedPreferences;
        this.pendingValues = new LinkedHashMap();
        this.removedKeys = new LinkedHashSet();
    }

    /**
     * Shared path for commit (z true) and apply (z false). It collects the keys to notify, mirrors
     * clear and removals onto a backing editor, encrypts each staged value, then writes
     * synchronously or asynchronously.
     */
    public final boolean commitChanges(boolean z) {
        try {
            String encoded;
            Set all;
            EncryptedSharedPreferences encryptedSharedPreferences = this.owner;
            SharedPreferences sharedPreferences = encryptedSharedPreferences.prefs;
            if (this.clearRequested) {
                // The key snapshot is taken before the wipe, so listeners hear about keys that
                // clear removed.
                Set keySet = sharedPreferences.getAll().keySet();
                all = CollectionsKt.toMutableSet(keySet);
            } else {
                all = new LinkedHashSet();
            }
            Set set2 = this.removedKeys;
            all.addAll(set2);
            Set keys = this.pendingValues.keySet();
            all.addAll(keys);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (this.clearRequested) {
                // SharedPreferences performs clear before the puts of the same edit, so staged
                // values survive the wipe.
                edit.clear();
            }
            Iterator it = set2.iterator();
            while (it.hasNext()) {
                edit.remove((String) it.next());
            }
            Set<Map.Entry> entrySet = this.pendingValues.entrySet();
            boolean z2 = true;
            for (Map.Entry entry : entrySet) {
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                if (value != null) {
                    // Strings get the tag plus Base64 (flag 2, no line wrapping) of their UTF-8
                    // bytes, e.g. "hi" becomes "s:aGk=".
                    if (value instanceof String) {
                        StringBuilder sb = new StringBuilder("s:");
                        String str2 = (String) value;
                        Charset charset = StandardCharsets.UTF_8;
                        byte[] bytes = str2.getBytes(charset);
                        sb.append(Base64.encodeToString(bytes, 2));
                        encoded = sb.toString();
                    } else if (value instanceof Integer) {
                        // Numbers keep their decimal text, e.g. putInt 42 gives "i:42" and
                        // putFloat 1.5f gives "f:1.5". The tag lets the reader rebuild the exact
                        // boxed type.
                        encoded = "i:" + ((Integer) value).intValue();
                    } else if (value instanceof Long) {
                        encoded = "l:" + ((Number) value).longValue();
                    } else if (value instanceof Float) {
                        encoded = "f:" + ((Number) value).floatValue();
                    } else if (value instanceof Boolean) {
                        encoded = "b:" + value;
                    } else {
                        if (!(value instanceof Set)) {
                            throw new IllegalArgumentException("Unsupported preference value");
                        }
                        Iterable iterable = (Iterable) value;
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : iterable) {
                            if (obj instanceof String) {
                                arrayList.add(obj);
                            }
                        }
                        // Only String elements are kept, sorted, passed through EncodingFunction
                        // and joined with "." (limit -1 means no truncation). deserialize splits
                        // on "." and Base64-decodes each piece, so encoded elements must not
                        // contain a literal dot. An empty set gives "t:".
                        encoded = "t:".concat(CollectionsKt.joinToString(CollectionsKt.sorted(arrayList), ".", "", "", -1, "...", new EncodingFunction(this.owner)));
                    }
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 1 is ENCRYPT_MODE and no IV is supplied, so the provider generates a
                    // new IV for each value, as GCM requires when one key is reused.
                    cipher.init(1, (SecretKey) this.owner.keyHolder.getValue());
                    Charset charset3 = StandardCharsets.UTF_8;
                    byte[] bytes3 = encoded.getBytes(charset3);
                    byte[] bArrDoFinal = cipher.doFinal(bytes3);
                    byte[] iv = cipher.getIV();
                    // Stored form: IV followed by the ciphertext, Base64-encoded
                    int length = iv.length;
                    int length2 = bArrDoFinal.length;
                    // Arrays.copyOf widens the IV array to the combined length, then the
                    // ciphertext with its GCM tag is copied after it. decrypt reads the first 12
                    // bytes back as the IV.
                    byte[] bArrCopyOf = Arrays.copyOf(iv, length + length2);
                    System.arraycopy(bArrDoFinal, 0, bArrCopyOf, length, length2);
                    String strEncodeToString = Base64.encodeToString(bArrCopyOf, 2);
                    edit.putString(str, strEncodeToString);
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
            // commit reports the backing store's result. apply always counts as success, so
            // listeners may fire before the asynchronous write reaches disk.
            if (z) {
                z2 = edit.commit();
            } else {
                edit.apply();
            }
            if (z2) {
                Iterator<Object> it2 = all.iterator();
                while (it2.hasNext()) {
                    String str4 = (String) it2.next();
                    // Listeners are called on the committing thread with the owner as source, once
                    // per key for each listener.
                    for (SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener : (CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>) encryptedSharedPreferences.listeners) {
                        onSharedPreferenceChangeListener.onSharedPreferenceChanged(encryptedSharedPreferences, str4);
                    }
                }
            }
            return z2;
        } catch (Throwable thrown) {
            // Exceptions are rethrown unchanged, e.g. IllegalArgumentException for an unsupported
            // type. Nothing staged is written, because the backing editor was never committed or
            // applied.
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.content.SharedPreferences.Editor
    public final void apply() {
        commitChanges(false);
    }

    public final void stageValue(Object obj, String str) {
        // A null value is treated as a removal, matching the Editor contract where putString(key,
        // null) removes the key.
        if (obj == null) {
            remove(str);
        } else {
            this.removedKeys.remove(str);
            this.pendingValues.put(str, obj);
        }
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        this.clearRequested = true;
        this.pendingValues.clear();
        this.removedKeys.clear();
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        return commitChanges(true);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String str, boolean z) {
        stageValue(Boolean.valueOf(z), str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String str, float f) {
        stageValue(Float.valueOf(f), str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String str, int i) {
        stageValue(Integer.valueOf(i), str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String str, long j) {
        stageValue(Long.valueOf(j), str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String str, String str2) {
        stageValue(str2, str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        // The set is copied, so later changes by the caller do not alter what is staged.
        stageValue(set != null ? CollectionsKt.toSet(set) : null, str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String str) {
        this.pendingValues.remove(str);
        this.removedKeys.add(str);
        return this;
    }

    // Rethrows checked crypto exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
