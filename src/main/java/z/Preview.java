package z;

/**
 * R8 residue of CameraX Preview (type only).
 */
public class Preview extends UseCase {
}
