package ja;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands for kotlin.coroutines.CoroutineContext.Key (a guess: implemented by one merged singleton, no members used).
 */
public interface h extends CoroutineContext.Key<CoroutineContext.Element> {
}
