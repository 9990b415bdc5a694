/*
 * A single-method callback that receives a Completer and returns an arbitrary result object.
 */
package c1;

/**
 * R8 residue of concurrent-futures CallbackToFutureAdapter.Resolver.
 */
public interface CompleterResolver {
    Object setFutureResult(Completer completer);
}
