/*
 * Exposes DEFAULT_LEVEL as 0 and obtains a Logger named after the class when loaded.
 */
package app.collect;

import java.util.logging.Logger;

public abstract class LoggingConstants {

    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }

}
