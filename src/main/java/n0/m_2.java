/*
 * Holds one c1.i_2 reference in the mutable field a0.
 */
package n0;

/**
 * R8 residue of CameraX SurfaceOutputImpl: its close completer.
 */
public class m_2 {
    public c1.i_2 a0;
}
