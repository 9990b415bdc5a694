/*
 * Interface whose single method g returns a z.w0_2.
 */
package f0;

/**
 * R8 residue of CameraX ImageReaderProxy (acquireNextImage as g).
 */
public interface g1_2 {
    z.w0_2 g();
}
