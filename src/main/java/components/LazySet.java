/*
 * Mutable holder of a value set, plus a pending HashSet that is empty at creation.
 */
package components;

/**
 * R8 residue of firebase-components LazySet (package-private there).
 */
public class LazySet {
    public java.util.Set values;
    public final java.util.Set pending = new java.util.HashSet();
}
