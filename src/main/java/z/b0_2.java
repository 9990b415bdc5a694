/*
 * One-method callback that is handed each h1_2 request through a and returns nothing.
 */
package z;

/**
 * R8 residue of CameraX Preview.SurfaceProvider (onSurfaceRequested as a).
 */
public interface b0_2 {
    void a(h1_2 request);
}
