/*
 * Runnable that holds an owner, a listener and a future, each set once at construction; running it
 * always throws UnsupportedOperationException.
 */
package androidx.work.impl;

/**
 * R8 residue of the CameraX camera2 request-monitor listener that drops a finished request's
 * future from the tracked list (not reached).
 */
public class f_2 implements Runnable {
    public final Object owner;
    public final Object listener;
    public final Object future;

    public f_2(Object owner, Object listener, Object future) {
        this.owner = owner;
        this.listener = listener;
        this.future = future;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
