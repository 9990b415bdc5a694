/*
 * Names the two login validation errors that editing the username field and the password field
 * clear.
 */
package app.pickup;

/**
 * The validation errors that an edit of a login field clears: the first input is the username,
 * the last the password.
 */
public final class ConstantKeys {
    public static final LoginError FIRST_INPUT_EDITED = LoginError.EMPTY_USERNAME;
    public static final LoginError LAST_INPUT_EDITED = LoginError.EMPTY_PASSWORD;

    private ConstantKeys() {
    }
}
