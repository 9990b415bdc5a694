/*
 * Abstract base holding a state record and a closing flag, with finish and release left to
 * subclasses. isLoggable returns the platform Log.isLoggable answer for the FragmentManager tag at
 * the given level.
 */
package session;

/**
 * R8 residue of FragmentManager as its back-press callback reads it (the private transitioning
 * back-stack record, the handling flag and pending-action execution are not public API).
 */
public abstract class Session {
    public SessionState state;
    public boolean closing;

    public static boolean isLoggable(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }

    public abstract boolean finish(boolean allowStateLoss);

    public abstract void release();
}
