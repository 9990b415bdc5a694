/*
 * Abstract record with an active flag and a close-listener list that is null until assigned;
 * subclasses implement close and open, which returns an int.
 */
package session;

import java.util.ArrayList;

/**
 * R8 residue of the fragment BackStackRecord as FragmentManager's back-press callback reads it
 * (its committed flag, commit runnables and commit are package-private).
 */
public abstract class SessionState {
    public boolean active;
    public ArrayList closeListeners;

    public abstract void close();

    public abstract int open();
}
