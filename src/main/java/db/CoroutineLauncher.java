/*
 * Lets Java code use Kotlin coroutine builders. launch rebuilds the mask-based handling that
 * Kotlin generates for optional parameters, and runBlocking hides the checked InterruptedException
 * that Java would otherwise have to declare.
 */
package db;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stands for kotlinx.coroutines.BuildersKt: launch in its default-mask form (Kotlin's defaults are
 * not callable from Java), and runBlocking.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * launch with the default mask: bit 1 leaves the context, bit 2 the start mode at its default.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Only bit 1 is tested. When it is set, the given context is replaced by
        // EmptyCoroutineContext. Example: mask 3 launches in the empty context and mask 0 in
        // context. The start mode is always DEFAULT.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** runBlocking; as in Kotlin, an interrupt propagates without being declared. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // rethrow never returns normally; the throw keyword only gives the compiler the exit
            // it needs here.
            throw CoroutineLauncher.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        // The cast is erased at run time, so the original InterruptedException object is thrown
        // unchanged while the caller's T of RuntimeException lets it pass undeclared.
        throw (T) throwable;
    }
}
