/*
 * Resolution result that names, as one string, the use cases a feature needs, together with the
 * feature that needs them.
 */
package d0;

/**
 * R8 residue of CameraX feature-group resolution: a required use case is missing.
 */
public class MissingUseCase extends FeatureResolution {
    public final String requiredUseCases;
    public final a0.GroupableFeature feature;

    public MissingUseCase(String requiredUseCases, a0.GroupableFeature feature) {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }
}
