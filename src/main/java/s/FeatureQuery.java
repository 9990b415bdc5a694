/*
 * A mutable pair of a set of required features and a list of use cases.
 */
package s;

import java.util.List;
import java.util.Set;

/**
 * R8 residue of CameraX feature-group query (required features, use cases).
 */
public class FeatureQuery {
    public Set requiredFeatures;
    public List useCases;
}
