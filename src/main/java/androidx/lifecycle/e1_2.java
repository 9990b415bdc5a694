/*
 * Pairs a final int kind, set once, with a mutable untyped Q.
 */
package androidx.lifecycle;

/**
 * R8 residue of ML Kit barcode options message builder.
 */
public class e1_2 {
    public final int kind;
    public Object Q;

    public e1_2(int kind) {
        this.kind = kind;
    }
}
