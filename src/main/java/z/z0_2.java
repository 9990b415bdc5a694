/*
 * Abstract base that offers a final Object P, usable as a monitor, and a public int counter R.
 * Subclasses implement f.
 */
package z;

/**
 * R8 residue of CameraX image processor with a lock and a pending-image counter.
 */
public abstract class z0_2 {
    public final Object P = new Object();
    public int R;

    public abstract void f(f0.g1_2 imageReader);
}
