/*
 * Shares OkHttp's empty byte array and checks timeouts given in seconds.
 */
package ob;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * Stands for okhttp3.internal.Util (R8-renamed members, const-propagated time unit).
 */
public final class b_2 {

    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;

    private b_2() {
    }

    public static int b(long duration) {
        // Returns milliseconds, so b(10) gives 10000; a negative or overly large duration throws.
        return Util.checkDuration("timeout", duration, TimeUnit.SECONDS);
    }
}
