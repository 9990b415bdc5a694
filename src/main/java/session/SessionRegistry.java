/*
 * Holds a lock object and an insertion-ordered LinkedHashSet of closing sessions, typed as Object;
 * markClosed takes a SessionTracker.
 */
package session;

/**
 * R8 residue of camera2 CaptureSessionRepository (internal).
 */
public class SessionRegistry {
    public final Object lock = new Object();
    public final Object closingSessions = new java.util.LinkedHashSet();

    public void markClosed(SessionTracker session) {
    }
}
