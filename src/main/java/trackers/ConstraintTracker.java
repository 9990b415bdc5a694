/*
 * Abstract tracker whose subclasses report the current constraint state through currentState.
 */
package trackers;

/**
 * R8 residue of WorkManager's constraints.trackers.ConstraintTracker (internal).
 */
public abstract class ConstraintTracker {
    public abstract Object currentState();
}
