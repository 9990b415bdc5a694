/*
 * Holds a single public, mutable completer field and nothing else.
 */
package app.tasks;

/**
 * R8 residue of CameraX ListFuture (its completer).
 */
public class ListFuture {
    public c1.Completer completer;
}
