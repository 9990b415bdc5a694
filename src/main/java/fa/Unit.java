package fa;

/**
 * Stands for kotlin.Unit: the singleton under its real and its R8 field name.
 */
public final class Unit {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
