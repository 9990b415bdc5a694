package b0;

/**
 * R8 residue of CameraX GroupableFeature's feature-type enum (order as the copy reads it).
 */
public enum FeatureType {
    DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT
}
