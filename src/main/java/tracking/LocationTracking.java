/*
 * Static forwarder: stop passes the context straight to ForegroundLocationService.stop and adds no
 * checks, so any exception thrown there reaches the caller.
 */
package tracking;

import android.content.Context;

import com.gallatro.mobile.service.ForegroundLocationService;

/**
 * Stops ForegroundLocationService (the callers' name for ForegroundLocationService.stop).
 */
public final class LocationTracking {

    private LocationTracking() {
    }

    public static void stop(Context context) {
        ForegroundLocationService.stop(context);
    }
}
