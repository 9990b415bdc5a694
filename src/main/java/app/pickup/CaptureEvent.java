package app.pickup;

/**
 * One-shot events of the scan screen: ScanEvent (a scan was requested) or ResetEvent.
 */
public abstract class CaptureEvent {
}
