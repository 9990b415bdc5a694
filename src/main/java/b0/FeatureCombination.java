package b0;

import java.util.Set;

/**
 * R8 residue of CameraX feature combination (the set of features).
 */
public class FeatureCombination {
    public final Set features;

    public FeatureCombination(Set features) {
        this.features = features;
    }
}
