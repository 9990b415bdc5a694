package ja;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stands for kotlin.coroutines.EmptyCoroutineContext (R8-renamed field).
 */
public final class j_2 {

    public static final EmptyCoroutineContext P = EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
