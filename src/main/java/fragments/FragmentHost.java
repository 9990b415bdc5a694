/*
 * Abstract fragment-like type that exposes a view lifecycle holder and requires subclasses to
 * supply their lifecycle state.
 */
package fragments;

/**
 * R8 residue of androidx.fragment Fragment as the merged lifecycle lookup reads it.
 */
public abstract class FragmentHost {
    public ViewLifecycleHolder viewLifecycleOwner;

    public abstract LifecycleState getLifecycleRegistry();
}
