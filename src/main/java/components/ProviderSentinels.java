/*
 * Uninstantiable holder of EMPTY, a unique object that callers can compare by identity as a
 * marker.
 */
package components;

/**
 * R8 residue of firebase-components OptionalProvider's empty provider sentinel.
 */
public final class ProviderSentinels {
    public static final Object EMPTY = new Object();

    private ProviderSentinels() {
    }
}
