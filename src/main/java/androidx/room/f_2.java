/*
 * One-method contract mapping an untyped value to an untyped result.
 */
package androidx.room;

/**
 * R8 residue of a Kotlin function the residue invokes.
 */
public interface f_2 {
    Object invoke(Object value);
}
