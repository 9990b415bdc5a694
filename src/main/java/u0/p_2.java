/*
 * A Runnable built from a target, a kind and a completer.
 */
package u0;

/**
 * R8 residue of CameraX shutdown completion runnable.
 */
public class p_2 implements Runnable {
    public p_2(Object target, int kind, c1.i_2 completer) {
    }

    @Override
    public void run() {
    }
}
