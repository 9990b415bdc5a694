/*
 * Stores the size given by a subclass as is; it is final once set.
 */
package app.codec;

/** Residue base of EmptyOrderedMap (unidentified library map); keeps only its size argument. */
public abstract class AbstractOrderedMap {
    public final int initialSize;

    public AbstractOrderedMap(int initialSize) {
        this.initialSize = initialSize;
    }
}
