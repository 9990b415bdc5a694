/*
 * Resolution result that holds the feature combination under which the request is supported.
 */
package d0;

/**
 * R8 residue of CameraX feature-group resolution: supported with this combination.
 */
public class Supported extends FeatureResolution {
    public final b0.FeatureCombination combination;

    public Supported(b0.FeatureCombination combination) {
        this.combination = combination;
    }
}
