package app.pickup;

/**
 * Base of the one-off sign-in events (IdleState, LoadingStatus, LoginSuccessEvent and the
 * CaptureEvent values). The login handlers also call it LoginEvent.
 */
public abstract class SessionStatus {
}
