/*
 * Two shared CaptureEvent instances, FIRST and SECOND, told apart only by identity.
 */
package app.pickup;

public final class ScanEvent extends CaptureEvent {
    public static final ScanEvent FIRST = new ScanEvent();
    public static final ScanEvent SECOND = new ScanEvent();
}
