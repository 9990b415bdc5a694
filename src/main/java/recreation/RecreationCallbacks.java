/*
 * Abstract activity lifecycle callbacks with one public mutable field, recreatingToken, that is
 * null until set.
 */
package recreation;

/**
 * R8 residue of core ActivityRecreator.LifecycleCheckCallbacks (private there).
 */
public abstract class RecreationCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    public Object recreatingToken;
}
