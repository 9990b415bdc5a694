package z;

/**
 * R8 residue of CameraX UseCase (type only).
 */
public class UseCase {
}
