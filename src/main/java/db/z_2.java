package db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Stands for kotlinx.coroutines.BuildersKt and CoroutineScopeKt (R8-renamed members, call-site argument forms).
 */
public final class z_2 {

    private z_2() {
    }

    public static boolean o(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /**
     * launch with the R8 default mask: bit 1 leaves the context, bit 2 the start mode at its default.
     */
    public static Job p(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** runBlocking; as in Kotlin, an InterruptedException passes through undeclared. */
    public static Object t(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw z_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static Object y(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
