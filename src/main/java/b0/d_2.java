package b0;

/**
 * R8 residue of CameraX UseCaseConfigFactory.CaptureType.
 */
public enum d_2 {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    UNDEFINED
}
