package c1;

/**
 * R8 residue of concurrent-futures CallbackToFutureAdapter.Completer.
 */
public class i_2 {
}
