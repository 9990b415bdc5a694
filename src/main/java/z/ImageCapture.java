package z;

/**
 * R8 residue of CameraX ImageCapture (type only).
 */
public class ImageCapture extends UseCase {
}
