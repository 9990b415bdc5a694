/*
 * Static forwarder: start hands the context straight to ForegroundLocationService.start and adds
 * no checks, so any exception thrown there reaches the caller.
 */
package services;

import android.content.Context;

import com.gallatro.mobile.service.ForegroundLocationService;

/**
 * Starts ForegroundLocationService (the callers' name for ForegroundLocationService.start).
 */
public final class ForegroundServiceStarter {

    private ForegroundServiceStarter() {
    }

    public static void start(Context context) {
        ForegroundLocationService.start(context);
    }
}
