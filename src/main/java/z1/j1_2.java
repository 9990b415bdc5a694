/*
 * Abstract pair of lookups, f and g, each of which maps an int type mask to a q1.b_2.
 */
package z1;

/**
 * R8 residue of core WindowInsetsCompat.Impl (getInsets as f, getInsetsIgnoringVisibility as g).
 */
public abstract class j1_2 {
    public abstract q1.b_2 f(int typeMask);

    public abstract q1.b_2 g(int typeMask);
}
