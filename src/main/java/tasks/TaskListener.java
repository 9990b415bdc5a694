/*
 * Completion callbacks: onCompleted on success, and onFailure with the thrown cause.
 */
package tasks;

/**
 * R8 residue of a merged completion-listener interface (FutureCallback-like).
 */
public interface TaskListener {
    void onCompleted();

    void onFailure(Throwable t);
}
