/*
 * Holds one mutable Tracker, null until set; callers reach refreshDescription through it.
 */
package tracking;

/**
 * R8 residue of a holder of a tracker that refreshes its description.
 */
public class TrackerHolder {
    public Tracker tracker;

    /** The held tracker. */
    public interface Tracker {
        void refreshDescription();
    }
}
