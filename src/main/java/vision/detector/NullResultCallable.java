/*
 * Shared no-op Callable returning null, scheduled by MobileVisionBase to run once the model
 * resource has loaded.
 */
package vision.detector;


import java.util.concurrent.Callable;

public final class NullResultCallable implements Callable {
    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override
    public final Object call() {
        m_2 logger = MobileVisionBase.logger;
        return null;
    }
}
