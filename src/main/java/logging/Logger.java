/*
 * Static-only logging entry point; debug takes a tag and returns nothing.
 */
package logging;

/**
 * Stands for CameraX's androidx.camera.core.Logger.d (tag only).
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag) {
    }
}
