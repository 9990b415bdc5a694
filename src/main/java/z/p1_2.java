package z;

/**
 * R8 residue of CameraX UseCase as the residue type-checks it.
 */
public abstract class p1_2 {
}
