/*
 * Carries one public, mutable completer field and no behaviour of its own.
 */
package app.tasks;

/**
 * R8 residue of CameraX FutureChain (its completer).
 */
public class FutureChain {
    public c1.Completer completer;
}
