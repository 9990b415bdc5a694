/*
 * Single-method contract for anything that can hand out a payload as a plain Object.
 */
package e7;

/**
 * R8 residue of a payload provider interface.
 */
public interface ValueProvider {
    Object getPayload();
}
