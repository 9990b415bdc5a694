/*
 * Holds suspension state for UpdateManager.createInstallIntent. On resume it stores the result in
 * savedResult, sets the sign bit of state and calls createInstallIntent again with itself.
 */
package app.update;

public final class DownloaderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdateManager savedDownloader;
    public Object savedResult;
    public int state;
    public final UpdateManager owner;

    public DownloaderContinuation(UpdateManager updateManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.createInstallIntent(this);
    }
}
