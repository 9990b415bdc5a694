/*
 * An immutable entry that pairs a weakly held Bitmap with its identity hash, an extras map and an
 * order number.
 */
package cache;

/**
 * R8 residue of Coil's RealWeakMemoryCache.InternalValue (internal).
 */
public class BitmapEntry {
    public final int identityHash;
    /**
     * Because the reference is weak, the entry never keeps the bitmap alive, and get() returns
     * null once the bitmap is collected.
     */
    public final java.lang.ref.WeakReference<android.graphics.Bitmap> reference;
    public final java.util.Map extras;
    public final int order;

    public BitmapEntry(int identityHash, java.lang.ref.WeakReference<android.graphics.Bitmap> reference, java.util.Map extras, int order) {
        this.identityHash = identityHash;
        this.reference = reference;
        this.extras = extras;
        this.order = order;
    }
}
