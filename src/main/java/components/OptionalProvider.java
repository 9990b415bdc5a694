/*
 * Mutable holder of a delegate object and a DeferredHandler, both null until assigned.
 */
package components;

/**
 * R8 residue of firebase-components OptionalProvider (package-private there).
 */
public class OptionalProvider {
    public Object delegate;
    public DeferredHandler handler;
}
