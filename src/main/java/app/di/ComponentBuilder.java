/*
 * A mutable holder. The constructor sets kind and name, while annotations, sourceType and count
 * stay null until callers assign them. getBitMatrix throws UnsupportedOperationException on every
 * call.
 */
package app.di;

/**
 * R8-merged holder; the members here are the ones of firebase-encoders' FieldDescriptor.Builder
 * (name, annotations) and of an ML Kit options key (sourceType, count).
 */
public final class ComponentBuilder {
    public final int kind;
    public Object name;
    public Object annotations;
    public Object sourceType;
    public Object count;

    public ComponentBuilder(int kind, Object name, boolean unused) {
        this.kind = kind;
        this.name = name;
    }

    /**
     * R8 residue of ZXing BinaryBitmap.getBlackMatrix(), merged into this holder; only the
     * MaxiCode copy calls it.
     */
    public matrix.BitMatrix getBitMatrix() {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
