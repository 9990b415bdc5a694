/*
 * Immutable record of a successful image load: the drawable, its request, a data source value,
 * memory and disk cache keys, and the sampled and placeholder-cached flags. The constructor copies
 * each argument into a final field without checks, so nulls are kept as given.
 */
package h4;

import android.graphics.drawable.Drawable;

/**
 * R8 residue of Coil SuccessResult.
 */
public class SuccessResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final z3.DataSource dataSource;
    public final f4.MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(Drawable drawable, ImageRequest request, z3.DataSource dataSource, f4.MemoryCacheKey memoryCacheKey,
            String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
