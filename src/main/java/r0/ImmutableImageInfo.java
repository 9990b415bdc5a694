/*
 * An immutable image record: the tag, tag bundle and timestamp are fixed at construction, and
 * getTimestamp returns the stored timestamp as is.
 */
package r0;

/**
 * R8 residue of CameraX ImmutableImageInfo (tag bundle and timestamp).
 */
public class ImmutableImageInfo {
    public final Object tag;
    public final f0.TagBundle tagBundle;
    public final long timestamp;

    public ImmutableImageInfo(Object tag, f0.TagBundle tagBundle, long timestamp) {
        this.tag = tag;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
