package d0;

/**
 * R8 residue of CameraX feature-group resolution results.
 */
public abstract class FeatureResolution {
}
