/*
 * Implements e_2 over a ClipData and a source int, both fixed at construction in final fields.
 * f_2, by contrast, keeps the same pair in mutable fields.
 */
package z1;

/**
 * R8 residue of core ContentInfoCompat.BuilderCompat31Impl.
 */
public class d_2 implements e_2 {
    public final android.content.ClipData clip;
    public final int source;

    public d_2(android.content.ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void d(android.net.Uri linkUri) {
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
    }

    @Override
    public Object build() {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
