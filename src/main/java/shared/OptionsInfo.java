/*
 * An options message that wraps a single builder, fixed at construction.
 */
package shared;

/**
 * R8 residue of ML Kit barcode options message.
 */
public class OptionsInfo {
    public final androidx.lifecycle.e1_2 builder;

    public OptionsInfo(androidx.lifecycle.e1_2 builder) {
        this.builder = builder;
    }
}
