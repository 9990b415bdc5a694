package db;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stands for kotlinx.coroutines.Dispatchers (R8-renamed field for IO).
 */
public final class g0_2 {

    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private g0_2() {
    }
}
