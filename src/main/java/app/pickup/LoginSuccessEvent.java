/*
 * Declares the one shared sign-in success event, which is a SessionStatus value.
 */
package app.pickup;

/**
 * This is a single shared instance for a finished sign-in; LoginStateObserver then leaves the
 * login screen.
 */
public final class LoginSuccessEvent extends SessionStatus {
    public static final LoginSuccessEvent INSTANCE = new LoginSuccessEvent();
}
