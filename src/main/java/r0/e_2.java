package r0;

/**
 * R8 residue of CameraX StreamSharing as the residue type-checks it.
 */
public abstract class e_2 extends z.p1_2 {
}
