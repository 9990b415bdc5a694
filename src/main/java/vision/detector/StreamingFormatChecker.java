package vision.detector;

import android.os.SystemClock;
import android.util.Log;


import checks.Preconditions2;

import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {
    public static final m_2 logger = new m_2("StreamingFormatChecker", "");

    /**
     * Holds the elapsedRealtime of the last five bitmap frames at most, oldest first.
     */
    public final LinkedList timestamps = new LinkedList();
    /**
     * -1 means no warning has been logged yet.
     */
    public long lastWarningTime = -1;

    // Warns when five bitmap frames arrive within five seconds, at most once every five seconds.
    public final void checkBitmapFrameUsage(InputImage image) {
        // Format -1 marks bitmap input. Any other format is ignored and leaves the window
        // untouched.
        if (image.getFormat() == -1) {
            // elapsedRealtime keeps counting through sleep and is not moved by wall-clock changes,
            // so the intervals stay valid.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LinkedList queue = timestamps;
            queue.add(Long.valueOf(elapsedRealtime));
            if (queue.size() > 5) {
                queue.removeFirst();
            }
            if (queue.size() != 5) {
                return;
            }
            Long oldest = (Long) queue.peekFirst();
            Preconditions2.checkNotNull(oldest);
            // For example, frames at 0, 1000, 2000, 3000 and 4000 ms span 4000, under 5000, so a
            // warning is due. Frames at 0, 1200, 2400, 3600 and 5000 span exactly 5000, so no
            // warning is given.
            if (elapsedRealtime - oldest.longValue() >= 5000) {
                return;
            }
            long lastWarning = this.lastWarningTime;
            if (lastWarning == -1 || elapsedRealtime - lastWarning >= TimeUnit.SECONDS.toMillis(5L)) {
                this.lastWarningTime = elapsedRealtime;
                // Level 5 is Log.WARN.
                if (Log.isLoggable((String) logger.Q, 5)) {
                    logger.M("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                }
            }
        }
    }
}
