/*
 * Holds one final raw ArrayList, field a, which starts empty and is filled by callers.
 */
package c2;

/**
 * R8 residue of a window-insets listener entry with its own listener list.
 */
public class a_2 {
    public final java.util.ArrayList a = new java.util.ArrayList();
}
