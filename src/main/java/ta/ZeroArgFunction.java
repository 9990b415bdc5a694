package ta;

import kotlin.jvm.functions.Function0;

/**
 * Stands for kotlin.jvm.functions.Function0: implementers implement invoke as a.
 */
public interface ZeroArgFunction extends Function0 {

    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
