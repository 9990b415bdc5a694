/*
 * Single-method factory: f builds an object from a k7.s_2 container.
 */
package k7;

/**
 * R8 residue of firebase-components ComponentFactory (create(ComponentContainer) as f).
 */
public interface c_2 {
    Object f(s_2 container);
}
