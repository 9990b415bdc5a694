/*
 * Holds a single public, mutable reference field f, with no behavior of its own.
 */
package greedy;

/**
 * R8 residue of WorkManagerImpl as GreedyScheduler holds it: only its processor.
 */
public class WorkManagerRef {
    public androidx.work.impl.g_2 f;
}
