package barcode;

/**
 * R8 residue of ML Kit barcode options to logging options.
 */
public final class OptionsConverter {
    private OptionsConverter() {
    }

    public static Object convert(Object options) {
        return options;
    }
}
