/*
 * Checks once, when the class is initialized, whether java.sql.Date can be loaded, and stores the
 * answer in sqlTypesAvailable. When it can, the static block sets the three shared Gson adapter
 * factories from SqlAdapterFactories; when it cannot, they stay null, so any caller that registers
 * them must handle null.
 */
package app.quavilin;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;
import adapters.DateClassType;

public abstract class SqlTypeSupport {
    public static final boolean sqlTypesAvailable;
    public static TypeAdapterFactory dateFactory;
    public static TypeAdapterFactory timestampFactory;
    public static TypeAdapterFactory timeFactory;

    static {
        // The java.sql types are only used when the platform can load them
        boolean available = false;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ignored) {
        }
        // Because the flag is final it is assigned exactly once, after the probe; a
        // ClassNotFoundException leaves it false.
        sqlTypesAvailable = available;

        if (available) {
            new DateClassType(Date.class);
            new DateClassType(Timestamp.class);
            dateFactory = SqlAdapterFactories.DATE;
            timestampFactory = SqlAdapterFactories.TIMESTAMP;
            timeFactory = SqlAdapterFactories.TIME;
        } else {
            dateFactory = null;
            timestampFactory = null;
            timeFactory = null;
        }
    }
}
