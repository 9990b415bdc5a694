/*
 * Checked exception that keeps the v0_2 surface it concerns along with its message.
 */
package f0;

/**
 * R8 residue of CameraX DeferrableSurface.SurfaceClosedException.
 */
public class t0_2 extends Exception {
    public final v0_2 surface;

    public t0_2(v0_2 surface, String message) {
        super(message);
        this.surface = surface;
    }
}
