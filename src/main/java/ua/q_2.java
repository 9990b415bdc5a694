package ua;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stands for kotlin.jvm.internal.Reflection (R8-renamed member).
 */
public final class q_2 {

    private q_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
