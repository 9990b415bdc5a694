/*
 * Static validate over camera info, a feature query and a combination; any call throws
 * UnsupportedOperationException, and the class has no instances.
 */
package app.codec;

/**
 * R8 residue of CameraX's feature-combination validation against camera info.
 */
public final class FeatureValidator {
    private FeatureValidator() {
    }

    public static void validate(f0.CameraInfoInternal cameraInfo, s.FeatureQuery query, b0.FeatureCombination combination) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
