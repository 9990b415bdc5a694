package c1;

/**
 * R8 residue of concurrent-futures CallbackToFutureAdapter.Completer (type only).
 */
public class Completer {
}
