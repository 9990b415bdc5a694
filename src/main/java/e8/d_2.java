/*
 * Keeps a provider object in a final field, set once in the constructor.
 */
package e8;

/**
 * R8 residue of an ML Kit common component built from a provider.
 */
public class d_2 {
    public final Object provider;

    public d_2(Object provider) {
        this.provider = provider;
    }
}
