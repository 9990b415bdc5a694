/*
 * Shared, field-free SessionStatus; equality falls back to object identity.
 */
package app.pickup;

public final class LoadingStatus extends SessionStatus {
    public static final LoadingStatus INSTANCE = new LoadingStatus();
}
