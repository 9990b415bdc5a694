/*
 * Answers one of four yes/no questions about a MainActivity as a no-argument function whose invoke
 * returns a Boolean, with the question chosen by the index fixed at construction: index 0 checks
 * resumed and top-level state, 1 checks sign-in, 2 checks whether location services are on, and
 * any other index checks whether an install monitor exists.
 */
package app.di;

import androidx.lifecycle.Lifecycle;

import com.gallatro.mobile.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStateCheck extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public ActivityStateCheck(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        MainActivity activity = this.activity;
        return switch (i) {
            case 0 -> {
                // Lifecycle states compare in enum order, so a result of zero or more means
                // RESUMED or a later state, and only then is the top-level destination checked.
                int compareTo = activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED);
                boolean resumedAndTopLevel = false;
                if (compareTo >= 0) {
                    int idx = MainActivity.DEFAULT_INDEX;
                    if (activity.isOnTopLevelDestination()) {
                        resumedAndTopLevel = true;
                    }
                }
                yield resumedAndTopLevel;
            }
            case 1 -> !activity.getAuthRepository().isLoggedOut();
            // Asks the system LocationManager whether location is switched on in device settings.
            case 2 -> androidx.core.location.LocationManagerCompat.isLocationEnabled(activity.getSystemService(android.location.LocationManager.class));
            // Every index other than 0, 1 or 2 lands here, so an index of 5 also reports whether
            // the view model holds an install monitor.
            default -> activity.authViewModel().getInstallMonitor() != null;
        };
    }
}
