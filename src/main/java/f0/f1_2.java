/*
 * Callback interface whose single method d receives a g1_2 image reader.
 */
package f0;

/**
 * R8 residue of CameraX ImageReaderProxy.OnImageAvailableListener (as d).
 */
public interface f1_2 {
    void d(g1_2 imageReader);
}
