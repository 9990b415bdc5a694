package trackers;

/**
 * R8 residue of WorkManager's BatteryNotLowTracker.
 */
public abstract class BatteryTracker extends ConstraintTracker {
}
