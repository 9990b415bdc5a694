/*
 * Interface with a single method, e, that returns a j7.a_2.
 */
package f0;

/**
 * R8 residue of CameraX CameraInternal (release as e).
 */
public interface b0_2 {
    j7.a_2 e();
}
