/*
 * Shared empty instance, created once when the class loads.
 */
package f0;

/**
 * R8 residue of CameraX TagBundle (its empty bundle).
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle();
}
