/*
 * Runnable taking a target, kind and argument; running it has no effect.
 */
package androidx.room;

/**
 * R8 residue of a merged runnable (target, kind, argument).
 */
public class i0_2 implements Runnable {
    public i0_2(Object target, int kind, Object argument) {
    }

    @Override
    public void run() {
    }
}
