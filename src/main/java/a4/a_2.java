/*
 * Single-method contract taking one untyped argument and returning an untyped result.
 */
package a4;

/**
 * R8 residue of a Kotlin Function1 as the residue calls it.
 */
public interface a_2 {
    Object invoke(Object arg);
}
