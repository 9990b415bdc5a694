/*
 * A camera capture callback with three public fields, c, b and kind; the no-argument constructor
 * leaves kind at zero and both references null.
 */
package s;

/**
 * R8 residue of camera2 request-complete listener: its completer.
 */
public class l_2 extends android.hardware.camera2.CameraCaptureSession.CaptureCallback {
    public c1.i_2 c;
    /** Its future (a c1.l_2). */
    public Object b;
    public int kind;

    public l_2() {
    }

    public l_2(int kind) {
        this.kind = kind;
    }
}
