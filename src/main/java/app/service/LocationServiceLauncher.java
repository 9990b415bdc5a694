/*
 * Forwards to ForegroundLocationService.start with the given context; the private constructor
 * blocks instances.
 */
package app.service;

import android.content.Context;

import com.gallatro.mobile.service.ForegroundLocationService;

/**
 * Starts ForegroundLocationService (the callers' name for ForegroundLocationService.start).
 */
public final class LocationServiceLauncher {

    private LocationServiceLauncher() {
    }

    public static void start(Context context) {
        ForegroundLocationService.start(context);
    }
}
