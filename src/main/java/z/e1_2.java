package z;

/**
 * R8 residue of CameraX Preview as the residue type-checks it.
 */
public abstract class e1_2 extends p1_2 {
}
