/*
 * Abstract session base holding a per-instance lock object, a request list that starts empty and a
 * mutable state; subclasses supply finishClose.
 */
package session;

/**
 * R8 residue of camera2 CaptureSession (its lock, request tracker and state are private).
 */
public abstract class CaptureSessionState {
    public final Object lock = new Object();
    public final java.util.List requestTracker = new java.util.ArrayList();
    public Object state;

    public abstract void finishClose();
}
