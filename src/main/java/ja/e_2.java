package ja;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * Stands for kotlin.coroutines.ContinuationInterceptor.Key (R8-renamed field).
 */
public final class e_2 {

    public static final ContinuationInterceptor.Key P = ContinuationInterceptor.Key;

    private e_2() {
    }
}
