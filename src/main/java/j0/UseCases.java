/*
 * Static-only check that takes a z.UseCase and returns a boolean; no instances can be made.
 */
package j0;

/**
 * R8 residue of CameraX use-case checks (isVideoCapture).
 */
public final class UseCases {
    private UseCases() {
    }

    public static boolean isVideoCapture(z.UseCase useCase) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
