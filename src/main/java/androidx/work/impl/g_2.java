/*
 * Holds an Object k and a HashMap from work spec id to y_2; c is a plain lookup that returns null
 * for an unknown id.
 */
package androidx.work.impl;

/**
 * R8 residue of WorkManager's Processor (lock and running-worker lookup are internal).
 */
public class g_2 {
    public final Object k = new Object();
    public final java.util.Map<String, y_2> running = new java.util.HashMap<>();

    public y_2 c(String workSpecId) {
        return running.get(workSpecId);
    }
}
