/*
 * Pairs a view's lifecycle state with a controller whose restore call brings back saved state.
 */
package fragments;

/**
 * R8 residue of androidx.fragment FragmentViewLifecycleOwner (package-private there).
 */
public class ViewLifecycleHolder {
    public LifecycleState lifecycleRegistry;
    public StateController stateController;

    /** Its SavedStateRegistryController (restore). */
    public interface StateController {
        void restore();
    }
}
