package app.pickup;

/**
 * This is a single shared instance for a session that has ended; HomeStateObserver then returns
 * to the login screen.
 */
public final class SessionEnded extends SessionEvent {
    public static final SessionEnded INSTANCE = new SessionEnded();
}
