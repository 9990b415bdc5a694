package z;

/**
 * R8 residue of CameraX SurfaceRequest.
 */
public class h1_2 {
}
