package f0;

/**
 * R8 residue of CameraX DeferrableSurface.
 */
public class v0_2 {
}
