/*
 * A four-argument Kotlin function type whose default invoke throws UnsupportedOperationException
 * naming the runtime class, so an implementer that does not override invoke fails as soon as it is
 * called.
 */
package ta;

import kotlin.jvm.functions.Function4;

/**
 * Stands for kotlin.jvm.functions.Function4. The one implementer lost its invoke in decompilation, so the
 * default here only reports that.
 */
public interface r_2 extends Function4<Object, Object, Object, Object, Object> {

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        throw new UnsupportedOperationException(getClass().getName() + " has no invoke");
    }
}
