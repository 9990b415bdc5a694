/*
 * Shared singleton BatchState with no fields, compared by identity.
 */
package app.pickup;

public final class BatchIdle extends BatchState {
    public static final BatchIdle INSTANCE = new BatchIdle();
}
