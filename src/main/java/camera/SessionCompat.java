/*
 * An immutable pairing of a camera2 capture session with an executor, the latter kept untyped as
 * Object, for subclasses such as SessionApi28 to extend.
 */
package camera;

/**
 * R8 residue of camera2 CameraCaptureSessionCompat's base impl (session and executor); split out of the merged app.di.ComponentBuilder.
 */
public class SessionCompat {
    public final android.hardware.camera2.CameraCaptureSession session;
    public final Object executor;

    public SessionCompat(android.hardware.camera2.CameraCaptureSession session, Object executor) {
        this.session = session;
        this.executor = executor;
    }
}
