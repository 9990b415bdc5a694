/*
 * Static entry point that forwards to OkHttp's Platform companion to report whether the code runs
 * on Android; it keeps no state.
 */
package env;

import okhttp3.internal.platform.Platform;

/**
 * Stands for okhttp's Platform.Companion.isAndroid().
 */
public final class AndroidCheck {
    private AndroidCheck() {
    }

    public static boolean isAndroid() {
        return Platform.Companion.isAndroid();
    }
}
