package app.pickup;

/**
 * Base of the session events that the home screen observes.
 */
public abstract class SessionEvent {
}
