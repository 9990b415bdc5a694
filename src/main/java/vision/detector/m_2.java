/*
 * Wraps a GmsLogger built from a tag and a message prefix. Q keeps the tag as an Object, and M
 * casts it back to String to log the message at warning level.
 */
package vision.detector;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * Stands for play-services GmsLogger as MobileVisionBase and StreamingFormatChecker use it: Q is the
 * tag the callers check with Log.isLoggable before M writes the message.
 */
public final class m_2 {
    public final Object Q;
    private final GmsLogger logger;

    public m_2(String tag, String prefix) {
        this.Q = tag;
        this.logger = new GmsLogger(tag, prefix);
    }

    public final void M(String message) {
        // The cast always holds, because the constructor only ever stores a String in Q.
        logger.w((String) Q, message);
    }
}
