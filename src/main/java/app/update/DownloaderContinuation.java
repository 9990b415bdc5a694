package app.update;

/**
 * Suspension state for createInstallIntent. The sign bit set in l marks a resumed call.
 */
public final class DownloaderContinuation extends la.c_2 {
    public UpdateManager savedDownloader;
    public Object savedResult;
    public int state;
    public final UpdateManager owner;

    public DownloaderContinuation(UpdateManager updateManager, la.c_2 continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object l(Object obj) {
        this.savedResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.createInstallIntent(this);
    }
}
