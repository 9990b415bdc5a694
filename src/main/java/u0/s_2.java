/*
 * Holds an AtomicReference, k, created empty for each instance.
 */
package u0;

/**
 * R8 residue of CameraX TextureViewImplementation: the next-frame completer holder.
 */
public class s_2 {
    public final java.util.concurrent.atomic.AtomicReference k = new java.util.concurrent.atomic.AtomicReference();
}
