package j0;

/**
 * R8 residue of CameraX's unsupported-configuration exception.
 */
public class UnsupportedConfigException extends RuntimeException {
}
