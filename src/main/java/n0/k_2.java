/*
 * Holds one c1.i_2 reference in the mutable field p.
 */
package n0;

/**
 * R8 residue of a CameraX settable future with its completer.
 */
public class k_2 {
    public c1.i_2 p;
}
