/*
 * A single-action interface whose one method, f, takes and returns nothing.
 */
package q6;

/**
 * R8 residue of a material end-icon runnable interface (run as f).
 */
public interface a_2 {
    void f();
}
