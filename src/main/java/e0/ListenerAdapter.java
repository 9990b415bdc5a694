/*
 * Immutable triple of an owner object, an int kind and an image-available listener, set once in
 * the constructor; the class adds no behavior, so users read the fields directly.
 */
package e0;

/**
 * R8 residue of the CameraX listener that re-wraps images for the outer reader.
 */
public class ListenerAdapter {
    public final Object owner;
    public final int kind;
    public final f0.ImageAvailableListener listener;

    public ListenerAdapter(Object owner, int kind, f0.ImageAvailableListener listener) {
        this.owner = owner;
        this.kind = kind;
        this.listener = listener;
    }
}
