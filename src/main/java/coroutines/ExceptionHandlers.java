package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Stands for kotlinx.coroutines.CoroutineExceptionHandlerKt.
 */
public final class ExceptionHandlers {

    private ExceptionHandlers() {
    }

    public static void handle(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
