/*
 * Provides a shared SessionEvent instance for an ended session, and toString prints it as
 * SessionEnded.
 */
package app.pickup;

/**
 * The session ended (logout or expired token). A single shared instance.
 */
public final class SessionEnded extends SessionEvent {
    public static final SessionEnded INSTANCE = new SessionEnded();

    @Override
    public final String toString() {
        return "SessionEnded";
    }
}
