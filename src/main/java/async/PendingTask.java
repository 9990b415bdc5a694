package async;

/**
 * R8 residue of play-services-tasks zzw task implementation (internal).
 */
public class PendingTask {
    public boolean canceled;

    public void setException(Exception e) {
    }

    public void setResult(Object result) {
    }

    public void setCanceled() {
        canceled = true;
    }
}
