package ta;

import kotlin.jvm.functions.Function2;

/**
 * Stands for kotlin.jvm.functions.Function2: implementers implement invoke as c.
 */
public interface p_2 extends Function2<Object, Object, Object> {

    Object c(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return c(first, second);
    }
}
