/*
 * Single-method contract that turns any input object into a j7.AsyncResult.
 */
package app.tasks;

/**
 * R8 residue of CameraX AsyncFunction.
 */
public interface AsyncFunction {
    j7.AsyncResult apply(Object input);
}
