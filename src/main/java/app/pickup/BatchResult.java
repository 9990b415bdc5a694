package app.pickup;

/**
 * The state of a batch submission as the scan screen renders it; {@link BatchState} is the same
 * type under the view model's name.
 */
public abstract class BatchResult {
}
