package s;

/**
 * R8 residue of camera2 SynchronizedCaptureSession.
 */
public class p1_2 {
}
