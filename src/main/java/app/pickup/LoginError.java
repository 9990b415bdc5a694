/*
 * Defines the seven sign-in errors as shared constants, each carrying the name that toString
 * returns.
 */
package app.pickup;

import app.codec.CodecError;

/**
 * The sign-in errors. There are seven distinct shared instances, equal only to themselves; the
 * first two are form validation errors, the rest come from a failed login.
 */
public final class LoginError extends CodecError {
    public static final LoginError EMPTY_USERNAME = new LoginError("EMPTY_USERNAME");
    public static final LoginError EMPTY_PASSWORD = new LoginError("EMPTY_PASSWORD");
    public static final LoginError INVALID_CREDENTIALS = new LoginError("INVALID_CREDENTIALS");
    public static final LoginError ACCOUNT_LOCKED = new LoginError("ACCOUNT_LOCKED");
    public static final LoginError ACCOUNT_INACTIVE = new LoginError("ACCOUNT_INACTIVE");
    public static final LoginError NETWORK_ERROR = new LoginError("NETWORK_ERROR");
    public static final LoginError SERVER_ERROR = new LoginError("SERVER_ERROR");

    public final String name;

    /**
     * The constructor is private and equals is not overridden, so these seven are the only
     * instances and each equals only itself.
     */
    private LoginError(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        // Returns the constant's own name, so NETWORK_ERROR prints as NETWORK_ERROR.
        return this.name;
    }
}
