/*
 * A single-method callback that takes an i_2 and returns an untyped result.
 */
package c1;

/**
 * R8 residue of concurrent-futures CallbackToFutureAdapter.Resolver (attachCompleter as k).
 */
public interface j_2 {
    Object k(i_2 completer);
}
