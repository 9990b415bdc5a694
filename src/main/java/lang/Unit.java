package lang;

/**
 * Stands for kotlin.Unit: the singleton.
 */
public final class Unit {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
