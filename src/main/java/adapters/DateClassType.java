/*
 * Gson date type whose deserialize swaps a parsed java.util.Date for a java.sql subtype, keeping
 * its millisecond instant.
 */
package adapters;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Stands for Gson's DefaultDateTypeAdapter.DateType for the java.sql types: turns a parsed Date into
 * the given class (java.sql.Timestamp or java.sql.Date).
 */
public final class DateClassType extends DefaultDateTypeAdapter.DateType {
    public final Class dateClass;

    public DateClassType(Class dateClass) {
        super(dateClass);
        this.dateClass = dateClass;
    }

    @Override
    protected Date deserialize(Date date) {
        // Any class other than Timestamp yields java.sql.Date; getTime carries the instant, so
        // 1000 ms becomes Timestamp(1000), and a null date throws NullPointerException.
        return dateClass == Timestamp.class ? new Timestamp(date.getTime()) : new java.sql.Date(date.getTime());
    }
}
