/*
 * Abstract completer that settles an outcome through set or setException, each returning a
 * boolean; future is a plain mutable field.
 */
package completion;

/**
 * R8 residue of concurrent-futures' CallbackToFutureAdapter.Completer; its future field is
 * package-private in the library, so the residue keeps a plain holder.
 */
public abstract class ResultCompleter {
    public AdapterFuture future;

    public abstract boolean set(Object value);

    public abstract boolean setException(Throwable t);
}
