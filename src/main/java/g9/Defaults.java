/*
 * A single sentinel object compared by identity; the class itself cannot be instantiated.
 */
package g9;

/**
 * R8 residue of a shared default value (VALUE).
 */
public final class Defaults {
    public static final Object VALUE = new Object();

    private Defaults() {
    }
}
