/*
 * Holds a raw list b, which starts empty, and two q1.b_2 references that start null.
 */
package c2;

/**
 * R8 residue of a window-insets state holder (listeners and last insets).
 */
public class d_2 {
    public final java.util.ArrayList b = new java.util.ArrayList();
    public q1.b_2 c;
    public q1.b_2 d;
}
