/*
 * Room converters that store UUID columns as text and read them back, with null passing through
 * unchanged both ways.
 */
package converters;

import androidx.room.TypeConverter;

import java.util.UUID;

/**
 * Room type converters of the app database: ids are stored as their string form.
 */
public class DatabaseConverters {

    @TypeConverter
    public static String uuidToString(UUID uuid) {
        if (uuid == null) {
            return null;
        }
        return uuid.toString();
    }

    @TypeConverter
    public static UUID stringToUuid(String value) {
        if (value == null) {
            return null;
        }
        // A string that is not a valid UUID throws IllegalArgumentException, so stored values
        // should come from uuidToString.
        return UUID.fromString(value);
    }
}
