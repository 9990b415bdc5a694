/*
 * Holds the current lifecycle state as one untyped, mutable object.
 */
package fragments;

/**
 * R8 residue of androidx.lifecycle LifecycleRegistry's current state.
 */
public class LifecycleState {
    public Object currentState;
}
