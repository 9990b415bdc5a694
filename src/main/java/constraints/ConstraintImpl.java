/*
 * Concrete Constraint that carries an int kind alongside its tracker; the one-argument constructor
 * sets the kind to 1, and subclasses pass their own.
 */
package constraints;

/**
 * R8 residue of WorkManager's battery/storage/network ConstraintControllers (kind picks which).
 */
public class ConstraintImpl extends Constraint {
    public final int kind;

    public ConstraintImpl(trackers.ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    public ConstraintImpl(trackers.ConstraintTracker tracker) {
        this(tracker, 1);
    }

    /**
     * Both checks throw UnsupportedOperationException for any input and any kind, so no instance
     * here answers them.
     */
    @Override
    public boolean appliesTo(workspec.FilterCriteria spec) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    @Override
    public boolean isConstrained(Object value) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
