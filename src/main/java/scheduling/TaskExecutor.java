/*
 * Carries one mutable dispatcher reference, typed as Object and null until set.
 */
package scheduling;

/**
 * R8 residue of WorkManager's WorkManagerTaskExecutor: its coroutine dispatcher.
 */
public class TaskExecutor {
    public Object dispatcher;
}
