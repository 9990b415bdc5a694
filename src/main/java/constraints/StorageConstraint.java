/*
 * ConstraintImpl fixed to kind 6; apart from the kind it inherits everything unchanged.
 */
package constraints;

/**
 * R8 residue of WorkManager's NetworkMeteredController.
 */
public class StorageConstraint extends ConstraintImpl {
    public StorageConstraint(trackers.ConstraintTracker tracker) {
        super(tracker, 6);
    }
}
