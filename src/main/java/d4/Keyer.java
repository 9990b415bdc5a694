/*
 * Interface that maps a data object and its options to a String key.
 */
package d4;

/**
 * R8 residue of Coil Keyer.
 */
public interface Keyer {
    String key(Object data, h4.Options options);
}
