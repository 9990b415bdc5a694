package settable;

/**
 * R8 residue of AbstractFuture.Cancellation (the state of a cancelled future).
 */
public final class CancelledState {
}
