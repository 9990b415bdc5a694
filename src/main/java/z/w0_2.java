package z;

/**
 * R8 residue of CameraX ImageProxy.
 */
public interface w0_2 {
}
