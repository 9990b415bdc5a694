/*
 * Combines an enabled flag, whose changes notify an optional callback, with an action chosen by
 * type and run on a stored target. Type 1 closes a session's state and tears the session down. The
 * one-argument constructor takes the flag directly. The two-argument form starts enabled, and the
 * three-argument form starts disabled.
 */
package app.di;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import internal.Callback;

import session.Session;
import session.SessionState;

import ui.ResultAction;

/**
 * Holds an enabled flag and runs the action selected by {@code type} on {@code target}.
 */
public final class CallbackHolder {
    public final CopyOnWriteArrayList listeners;
    public boolean enabled;

    public Callback callback;
    public int type;
    public Object target;

    public CallbackHolder(boolean enabled) {
        this.enabled = enabled;
        this.listeners
                = new CopyOnWriteArrayList();
    }

    public CallbackHolder(int type, Object target) {
        this(true);
        this.type = type;
        this.target = target;
    }

    public CallbackHolder(int type, Object target, boolean z) {
        this(false);
        this.type = type;
        this.target = target;
    }

    public final void reset() {
    }

    /**
     * The flag is stored before the callback runs, so the callback sees the new value; a Callback
     * that is not a Function0 fails the cast with ClassCastException.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
        Callback callback;
        if ((callback = this.callback) != null) {
            ((Function0) callback).invoke();
        }
    }

    /**
     * Any type other than 1 does nothing.
     */
    public void execute() {
        switch (this.type) {
            case 1:
                {
                    Session session = (Session) this.target;
                    if (Session.isLoggable(3)) {
                        Objects.toString(session);
                    }
                    if (Session.isLoggable(3)) {
                        Objects.toString(session.state);
                    }
                    SessionState state = session.state;
                    // A session with no state is left alone, so a second call after state has been
                    // cleared is a no-op.
                    if (state != null) {
                        state.active = false;
                        state.close();
                        SessionState sessionState = session.state;
                        // A ResultAction with code 21 is added to the state's close listeners, and
                        // the list is created on first use.
                        ResultAction resultAction = new ResultAction(21, session);
                        if (sessionState.closeListeners == null) {
                            sessionState.closeListeners = new ArrayList<>();
                        }
                        sessionState.closeListeners.add(resultAction);
                        // The state is reopened, then closing is held true around finish and
                        // release, and cleared before state is set to null.
                        session.state.open();
                        session.closing = true;
                        session.finish(true);
                        session.release();
                        session.closing = false;
                        session.state = null;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
