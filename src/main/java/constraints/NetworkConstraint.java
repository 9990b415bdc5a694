/*
 * ConstraintImpl fixed to kind 5; it differs from its parent only in that value.
 */
package constraints;

/**
 * R8 residue of WorkManager's NetworkNotRoamingController.
 */
public class NetworkConstraint extends ConstraintImpl {
    public NetworkConstraint(trackers.ConstraintTracker tracker) {
        super(tracker, 5);
    }
}
