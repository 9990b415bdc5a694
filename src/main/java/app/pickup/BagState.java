package app.pickup;

/**
 * Outcome of adding one scanned bag: BagAdded or BagError.
 */
public abstract class BagState {
}
