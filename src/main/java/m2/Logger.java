/*
 * isLoggable asks FragmentManager whether logging is enabled at the given log level, such as
 * Log.DEBUG.
 */
package m2;

import androidx.fragment.app.FragmentManager;

/** Stands for androidx.fragment.app.FragmentManager's logging check. */
public final class Logger {
    private Logger() {
    }

    public static boolean isLoggable(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
