/*
 * Carries no data, so the single shared INSTANCE can be compared by identity.
 */
package app.ui.handlers;

/**
 * Stateless singleton; the change-password screen's sign-out sets it once the session is cleared.
 */
public final class SignedOutState extends ProfileState {

    public static final SignedOutState INSTANCE = new SignedOutState();
}
