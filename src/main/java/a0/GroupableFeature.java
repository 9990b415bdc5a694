/*
 * Abstract base whose subclasses each report a b0.FeatureType through getType.
 */
package a0;

/**
 * R8 residue of CameraX GroupableFeature (its feature type).
 */
public abstract class GroupableFeature {
    public abstract b0.FeatureType getType();
}
