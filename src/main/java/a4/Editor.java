/*
 * Holds untyped cache and entry references; complete always throws UnsupportedOperationException,
 * whatever success flag is passed.
 */
package a4;

/**
 * R8 residue of Coil DiskLruCache.Editor (its cache and entry, complete).
 */
public class Editor {
    public Object cache;
    public Object entry;

    public void complete(boolean success) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
