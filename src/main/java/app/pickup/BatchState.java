package app.pickup;

/**
 * Batch submission state: BatchIdle, BatchLoading, BatchSuccess or ErrorResult.
 */
public abstract class BatchState extends BatchResult {
}
