package androidx.room;

/**
 * R8 residue of ML Kit's logging runnable (logger, event, name, id).
 */
public class x_2 implements Runnable {
    public x_2(Object logger, Object event, Object name, String id, int kind) {
    }

    @Override
    public void run() {
    }
}
