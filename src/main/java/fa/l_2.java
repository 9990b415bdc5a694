package fa;

import kotlin.Unit;

/**
 * Stands for kotlin.Unit: the singleton under its R8 field name.
 */
public final class l_2 {

    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
