package ua;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Stands for kotlin.jvm.internal.TypeIntrinsics (R8-renamed member; arguments swapped at the call site).
 */
public final class s_2 {

    private s_2() {
    }

    public static Object c(int arity, Object value) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
