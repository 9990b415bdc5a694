package z;

/**
 * R8 residue of CameraX ImageCapture as the residue type-checks it.
 */
public abstract class q0_2 extends p1_2 {
}
