package app.pickup;

/**
 * A one-off session event that HomeFragment reacts to; SessionEnded sends the user back to login.
 */
public abstract class SessionEvent {
}
