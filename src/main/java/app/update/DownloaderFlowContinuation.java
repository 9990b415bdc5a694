package app.update;

/**
 * Suspension state for startDownload. savedResult takes the value it resumes with; savedDownloader,
 * savedLength and savedValue keep its locals across suspensions.
 */
public final class DownloaderFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdateManager savedDownloader;
    public Object savedResult;
    public long savedLength;
    public Object savedValue;
    public int state;
    public final UpdateManager owner;

    public DownloaderFlowContinuation(UpdateManager updateManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.state |= Integer.MIN_VALUE;
        return UpdateManager.startDownload(this.owner, null, this);
    }
}
