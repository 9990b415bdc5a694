/*
 * Bare holder for a static tag id and a SpecScheduler callback that receives arrays of work items;
 * it has no logic of its own.
 */
package delayed;

/**
 * R8 residue of WorkManager's DelayedWorkTracker (internal).
 */
public class DelayedWorkScheduler {
    public static int TAG_ID;
    public SpecScheduler scheduler;

    /** The scheduler the tracker hands due specs to. */
    public interface SpecScheduler {
        void schedule(model.WorkItem[] specs);
    }
}
