/*
 * Single-method interface that maps any input object to a j7.a_2 result.
 */
package i0;

/**
 * R8 residue of CameraX AsyncFunction (apply).
 */
public interface a_2 {
    j7.a_2 apply(Object input);
}
