package dbsupport;

/**
 * The DAOs' name for {@link converters.DatabaseConverters}; the same converters.
 */
public final class DatabaseConverters extends converters.DatabaseConverters {
}
