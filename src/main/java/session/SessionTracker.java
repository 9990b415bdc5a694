/*
 * Session record with its own lock, a pending-listener list, a close listener and its registry;
 * every field except the lock is mutable and starts null.
 */
package session;

/**
 * R8 residue of camera2 SynchronizedCaptureSessionImpl (its lock and listeners are private).
 */
public class SessionTracker {
    public final Object lock = new Object();
    public java.util.List pendingListeners;
    public CloseListener closeListener;
    public SessionRegistry registry;

    /** Told when the session has closed. */
    public interface CloseListener {
        void onClosed();
    }
}
