/*
 * Stateless result; the shared INSTANCE gives callers one object to compare against.
 */
package d0;

/**
 * R8 residue of CameraX feature-group resolution: unsupported.
 */
public class Unsupported extends FeatureResolution {
    public static final Unsupported INSTANCE = new Unsupported();
}
