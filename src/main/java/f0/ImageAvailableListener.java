package f0;

/**
 * R8 residue of CameraX ImageReaderProxy.OnImageAvailableListener.
 */
public interface ImageAvailableListener {
}
