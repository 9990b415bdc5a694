/*
 * Handles each batch of fused location updates for ForegroundLocationService. It stops the service
 * when tracking is disabled in LocationRepository or location permission is missing. Otherwise it
 * takes the last fix in the batch, formats its accuracy, and launches the service's sendPing for
 * that location on the service's coroutine scope.
 */
package location;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import app.session.LocationRepository;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.LocationResult;
import com.gallatro.mobile.service.ForegroundLocationService;

import db.CoroutineLauncher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {
    public final ForegroundLocationService service;

    public LocationUpdateCallback(ForegroundLocationService service) {
        this.service = service;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        ForegroundLocationService service = this.service;

        LocationRepository repository = service.locationRepository;
        // A null repository ends the callback with UninitializedPropertyAccessException from the
        // call below; the throw null after it is never reached.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
            throw null;
        }

        if (!repository.isTrackingEnabled()) {
            service.stopSelf();
            return;
        }
        // Fine location is always required. Background location is also required from Android 10
        // (API 29) on, because earlier releases have no separate background permission.
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(service, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(service, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED);
        if (!hasLocationPermission) {
            service.stopSelf();
        } else {
            List locations = result.getLocations();
            // Only the last entry of the batch is used. An empty batch yields null, and then
            // nothing is sent.
            Location location = locations.isEmpty() ? null : (Location) locations.get(locations.size() - 1);
            if (location != null) {
                double accuracy = location.getAccuracy();
                Number accuracyValue = accuracy;
                // Negative, NaN or infinite accuracy is labelled unknown. Any other value is
                // truncated, so 12.7 becomes "12m".
                if (Double.isInfinite(accuracy) || Double.isNaN(accuracy) || !(accuracy >= 0.0D)) {
                    accuracyValue = null;
                }

                String accuracyText = accuracyValue != null ? ((int) accuracyValue.doubleValue()) + "m" : null;
                String accuracyLabel = accuracyText;
                if (accuracyText == null) {
                    accuracyLabel = "unknown";
                }

                String message = "Location received with accuracy=".concat(accuracyLabel);
                Intrinsics.checkNotNullParameter(message, "message");
                CoroutineLauncher.launch(service.serviceScope, null, (scope, continuation) -> service.sendPing(location, (Continuation) continuation), 3);
            }
        }
    }
}
