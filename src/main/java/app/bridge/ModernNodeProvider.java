/*
 * One final, untyped owner reference, given at construction and never reassigned.
 */
package app.bridge;

/**
 * R8 residue of core AccessibilityNodeProviderCompat's API 26 provider over the merged delegate.
 */
public class ModernNodeProvider {
    public final Object owner;

    public ModernNodeProvider(Object owner) {
        this.owner = owner;
    }
}
