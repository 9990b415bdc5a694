/*
 * Lists the three stored-session states the splash waits on: Checking, then Authenticated or
 * LoggedOut.
 */
package app.pickup;

/**
 * Where the stored session stands, as the splash waits for it: still being checked, a valid token
 * (Authenticated), or no token or an expired one (LoggedOut). StateObserver sets it from the token
 * and navigates the splash on it.
 */
public enum SessionState {
    Checking,
    Authenticated,
    LoggedOut
}
