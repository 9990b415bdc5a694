/*
 * Wraps one untyped snapshot object, fixed at construction and never replaced.
 */
package a4;

/**
 * R8 residue of Coil DiskCache snapshot over a DiskLruCache snapshot.
 */
public class SnapshotHandle {
    public final Object snapshot;

    public SnapshotHandle(Object snapshot) {
        this.snapshot = snapshot;
    }
}
