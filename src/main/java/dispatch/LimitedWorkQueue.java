/*
 * Pairs a dispatcher field with a Runnable whose run does nothing; nextTask always returns null,
 * so no task is ever handed out.
 */
package dispatch;

/**
 * R8 residue of kotlinx LimitedDispatcher (internal): its queue and dispatcher.
 */
public class LimitedWorkQueue implements Runnable {
    public coroutines.BaseDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }

    @Override
    public void run() {
    }
}
