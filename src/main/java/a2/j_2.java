package a2;

/**
 * R8 residue of core InputContentInfoCompat: its impl.
 */
public class j_2 {
    public Object Q;
}
