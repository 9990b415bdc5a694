/*
 * Implements e_2 with the ClipData and the source int in public mutable fields b and c. Callers
 * set these after construction rather than passing them in.
 */
package z1;

/**
 * R8 residue of core ContentInfoCompat.BuilderCompatImpl.
 */
public class f_2 implements e_2 {
    public android.content.ClipData b;
    public int c;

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
