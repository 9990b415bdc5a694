/*
 * Exposes Gson's three java.sql adapter factories under short constant names, so callers can
 * register them without importing Gson's internal package.
 */
package app.quavilin;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

/** Stands for Gson SqlTypesSupport's three java.sql adapter factories. */
public final class SqlAdapterFactories {
    /**
     * All three values are copied once, when this class is initialised.
     */
    public static final TypeAdapterFactory DATE = SqlTypesSupport.DATE_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP = SqlTypesSupport.TIMESTAMP_FACTORY;
    public static final TypeAdapterFactory TIME = SqlTypesSupport.TIME_FACTORY;

    private SqlAdapterFactories() {
    }
}
