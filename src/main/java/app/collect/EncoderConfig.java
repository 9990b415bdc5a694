/*
 * Transformer whose apply returns its input cast to byte[], whatever value holds; getInstance
 * fills the static instance with value 0 on its first call, and ONE, TWO and THREE are fixed
 * alternatives.
 */
package app.collect;

public final class EncoderConfig implements com.google.android.datatransport.Transformer {
    public static EncoderConfig instance;
    public static final EncoderConfig ONE = new EncoderConfig(1);
    public static final EncoderConfig TWO = new EncoderConfig(2);
    public static final EncoderConfig THREE = new EncoderConfig(3);
    public final int value;

    public EncoderConfig(int i) {
        this.value = i;
    }

    // Lazily creates the shared instance.
    public static synchronized void getInstance() {
        if (instance == null) {
            instance = new EncoderConfig(0);
        }
    }

    // Both variants pass the byte array through unchanged.
    @Override
    public Object apply(Object input) {
        switch (this.value) {
            case 2:
                // Any input that is not a byte[] raises ClassCastException here, while null passes
                // through as null.
                return (byte[]) input;
            default:
                return (byte[]) input;
        }
    }
}
