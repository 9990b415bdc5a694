/*
 * Abstract base with one method, j, that takes an f1_2 listener.
 */
package s;

/**
 * R8 residue of CameraX Camera2CameraControlImpl (addCaptureResultListener as j).
 */
public abstract class n_2 {
    public abstract void j(f1_2 listener);
}
