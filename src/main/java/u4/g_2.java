/*
 * Holds one shared Encoding for the proto format, created once at class load; the private
 * constructor blocks instances.
 */
package u4;

import com.google.android.datatransport.Encoding;

/** Stands for transport-runtime SQLiteEventStore; only its protobuf encoding constant. */
public final class g_2 {
    public static final Encoding T = Encoding.of("proto");

    private g_2() {
    }
}
