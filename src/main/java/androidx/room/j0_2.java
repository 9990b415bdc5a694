/*
 * Exposes a per-instance Object T, usable as a monitor, and an empty method a.
 */
package androidx.room;

/**
 * R8 residue of Room's TransactionExecutor (its lock and scheduleNext are private).
 */
public class j0_2 {
    public final Object T = new Object();

    public void a() {
    }
}
