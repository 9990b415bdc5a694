/*
 * Names where an error arose; fromResponse treats LOGIN and PASSWORD_CHANGE specially.
 */
package app.error;

public enum ErrorContext {
    GENERAL,
    LOGIN,
    PASSWORD_CHANGE,
    PICKUP,
    QR,
    SYNC;
}
