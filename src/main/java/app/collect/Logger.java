/*
 * Static logging helpers. isLoggable forwards to Log.isLoggable. truncateTag cuts a tag longer
 * than 23 characters down to its first 23, the tag length older Android releases accept, and a
 * null tag throws.
 */
package app.collect;

import android.util.Log;

/**
 * Stands for CameraX Logger (debug logging by truncated tag).
 */
public final class Logger {
    private Logger() {
    }

    public static void logDebug(String tag) {
        Log.isLoggable(truncateTag(tag), Log.DEBUG);
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static String truncateTag(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
