/*
 * One-method consumer interface: e accepts a value of any type and returns nothing.
 */
package y5;

/**
 * R8 residue of an event consumer interface (as e).
 */
public interface e_2 {
    void e(Object value);
}
