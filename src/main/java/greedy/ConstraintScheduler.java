/*
 * Plain holder of a scheduler's state: a lock object and two hash maps, with work manager, tracker
 * and executor references held in public fields.
 */
package greedy;

/**
 * R8 residue of WorkManager's GreedyScheduler (its lock, tracked specs and jobs are private there).
 */
public class ConstraintScheduler {
    public WorkManagerRef workManager;
    public final Object lock = new Object();
    public final java.util.Map trackedSpecs = new java.util.HashMap();
    public final java.util.Map trackedJobs = new java.util.HashMap();
    public Object constraintsTracker;
    public Object taskExecutor;
}
