/*
 * Two-outcome callback: onSuccess receives the value, onFailure the thrown error.
 */
package app.tasks;

/**
 * Stands for androidx.camera.core.impl.utils.futures.FutureCallback (R8 residue name).
 */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
