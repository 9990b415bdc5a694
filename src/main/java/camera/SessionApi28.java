/*
 * A subclass of SessionCompat that adds no state or behaviour and only forwards the session and
 * executor.
 */
package camera;

/**
 * R8 residue of camera2 CameraCaptureSessionCompatApi28Impl.
 */
public class SessionApi28 extends SessionCompat {
    public SessionApi28(android.hardware.camera2.CameraCaptureSession session, Object executor) {
        super(session, executor);
    }
}
