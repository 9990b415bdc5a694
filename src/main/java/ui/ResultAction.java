/*
 * A Runnable that stores a kind and a target; run throws UnsupportedOperationException on every
 * call, so any executor or thread that runs it gets that exception.
 */
package ui;

/**
 * R8 residue of the runnable FragmentManager adds to the transitioning record's commit
 * runnables (it notifies the back-stack listeners; not reached).
 */
public final class ResultAction implements Runnable {
    public final int kind;
    public final Object target;

    public ResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
