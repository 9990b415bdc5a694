/*
 * Four public tracker slots, each typed as Object, so callers must cast before use. None of them
 * is set here.
 */
package workers;

/**
 * R8 residue of WorkManager's constraints.trackers.Trackers.
 */
public class TrackerSet {
    public Object batteryChargingTracker;
    public Object batteryNotLowTracker;
    public Object storageNotLowTracker;
    public Object networkStateTracker;
}
