/*
 * Abstract constraint tied for life to one tracker; subclasses decide which specs it covers and
 * which tracked values block them.
 */
package constraints;

/**
 * R8 residue of WorkManager's ConstraintController (internal).
 */
public abstract class Constraint {
    public final trackers.ConstraintTracker tracker;

    public Constraint(trackers.ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean appliesTo(workspec.FilterCriteria spec);

    public abstract boolean isConstrained(Object value);
}
