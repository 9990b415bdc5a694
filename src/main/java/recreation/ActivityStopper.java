/*
 * Static holder of two reflected Method handles; both stay null until a caller assigns them, and
 * the private constructor blocks instances.
 */
package recreation;

/**
 * R8 residue of core ActivityRecreator's reflected stop methods (private there).
 */
public final class ActivityStopper {
    public static java.lang.reflect.Method stop;
    public static java.lang.reflect.Method stopWithReason;

    private ActivityStopper() {
    }
}
