/*
 * Static check B answers false for every z.p1_2 argument, including null.
 */
package j0;

/**
 * R8 residue of CameraX's video-capture check (internal).
 */
public final class g_2 {
    private g_2() {
    }

    public static boolean B(z.p1_2 useCase) {
        return false;
    }
}
