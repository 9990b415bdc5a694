/*
 * An Iterable over a key set: iteration goes straight to the held set, so removing through the
 * iterator changes that set and any map that backs it.
 */
package shared;

/**
 * R8 residue of the shaded multimap's key set.
 */
public class KeySet implements Iterable {
    public final java.util.Set keys;

    public KeySet(java.util.Set keys) {
        this.keys = keys;
    }

    @Override
    public java.util.Iterator iterator() {
        return keys.iterator();
    }
}
