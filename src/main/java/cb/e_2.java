package cb;

/**
 * Stands for the number screen of kotlin.text's toDoubleOrNull (ScreenFloatValueRegEx, not
 * public): a decimal with optional sign, fraction and exponent. a.P is its compiled pattern.
 */
public final class e_2 {
    private e_2() {
    }

    public static final d_2 a = new d_2("[+-]?(?:\\d+(?:\\.\\d*)?|\\.\\d+)(?:[eE][+-]?\\d+)?");
}
