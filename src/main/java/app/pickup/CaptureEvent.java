package app.pickup;

/**
 * Events with no navigation of their own (ScanEvent, ResetEvent). AuthRepository seeds its event
 * flow with ScanEvent.SECOND, so these are SessionStatus values that LoginStateObserver ignores.
 */
public abstract class CaptureEvent extends SessionStatus {
}
