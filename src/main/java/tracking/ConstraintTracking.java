/*
 * Static listen entry: every call throws UnsupportedOperationException whatever its arguments, so
 * no Job is ever returned.
 */
package tracking;

/**
 * R8 residue of WorkManager's WorkConstraintsTrackerKt.listen (internal).
 */
public final class ConstraintTracking {
    private ConstraintTracking() {
    }

    public static kotlinx.coroutines.Job listen(Object tracker, model.WorkItem spec, kotlinx.coroutines.CoroutineDispatcher dispatcher, Object listener) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
