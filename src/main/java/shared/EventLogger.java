/*
 * Keeps a per-instance HashMap of pending stats that starts empty and is filled by its callers;
 * the static percentile helper takes a list of timings and a percentage.
 */
package shared;

/**
 * R8 residue of ML Kit firelog logger zzwp (internal).
 */
public class EventLogger {
    public final java.util.HashMap pendingStats = new java.util.HashMap();

    public String eventId() {
        return "";
    }

    public static long percentile(java.util.List timings, double percent) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
