package app.codec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Stands for kotlin.LazyKt.
 */
public final class ma_2 {
    private ma_2() {
    }

    /** lazy(mode, initializer). */
    public static Lazy a(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
