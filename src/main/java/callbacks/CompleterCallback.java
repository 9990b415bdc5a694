/*
 * Bridges a future callback to a ResultCompleter: a success value completes it, and a failure
 * completes it exceptionally with the same Throwable.
 */
package callbacks;

import app.tasks.ResultCallback;
import completion.ResultCompleter;

/**
 * R8 residue of CameraX's Futures.propagate callback: hands a source future's outcome to a
 * completer.
 */
public final class CompleterCallback implements ResultCallback {
    public final ResultCompleter completer;
    public final int kind;

    public CompleterCallback(ResultCompleter completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        completer.set(value);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.setException(t);
    }
}
