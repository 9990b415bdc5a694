/*
 * Shared, field-free CaptureEvent; equality falls back to object identity.
 */
package app.pickup;

public final class ResetEvent extends CaptureEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
