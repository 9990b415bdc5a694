/*
 * Holds the untyped owner it was built with; that reference never changes.
 */
package app.bridge;

/**
 * R8 residue of core AccessibilityNodeProviderCompat's pre-26 provider over the merged delegate.
 */
public class LegacyNodeProvider {
    public final Object owner;

    public LegacyNodeProvider(Object owner) {
        this.owner = owner;
    }
}
