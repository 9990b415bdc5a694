/*
 * Maps a state to its enum ordinal plus one, so the first constant gives 1; null or any value that
 * is not an enum gives 0, which no constant uses.
 */
package session;

/**
 * R8 residue of the camera2 capture-session state enum's ordinal lookup.
 */
public final class SessionStates {
    private SessionStates() {
    }

    public static int ordinal(Object state) {
        return state instanceof Enum ? ((Enum) state).ordinal() + 1 : 0;
    }
}
