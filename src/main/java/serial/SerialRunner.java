/*
 * Each instance owns a fresh, empty AtomicReference exposed as runningThread, alongside a
 * scheduleNext hook.
 */
package serial;

/**
 * R8 residue of a serial executor's runner (owner thread and scheduleNext).
 */
public class SerialRunner {
    public final Object runningThread = new java.util.concurrent.atomic.AtomicReference();

    public void scheduleNext() {
    }
}
