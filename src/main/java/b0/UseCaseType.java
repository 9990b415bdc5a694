package b0;

/**
 * R8 residue of CameraX use-case types named in feature-group errors.
 */
public enum UseCaseType {
    PREVIEW, VIDEO_CAPTURE, IMAGE_CAPTURE
}
