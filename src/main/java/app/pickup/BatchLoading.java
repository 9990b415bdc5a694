/*
 * Shared singleton BatchState with no fields, the loading case, compared by identity.
 */
package app.pickup;

public final class BatchLoading extends BatchState {
    public static final BatchLoading INSTANCE = new BatchLoading();
}
