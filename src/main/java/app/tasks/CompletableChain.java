/*
 * Base type pairing a public completer field with an abstract cancel each subclass defines.
 */
package app.tasks;

/**
 * R8 residue of CameraX's FutureChain: the completer of the chain's own future.
 */
public abstract class CompletableChain {
    public completion.ResultCompleter completer;

    public abstract boolean cancel(boolean mayInterruptIfRunning);
}
