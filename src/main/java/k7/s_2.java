/*
 * Two lookups keyed by Class, a and b, both returning untyped objects.
 */
package k7;

/**
 * R8 residue of firebase-components ComponentContainer (get as a, getProvider as b).
 */
public interface s_2 {
    Object a(Class type);

    Object b(Class type);
}
