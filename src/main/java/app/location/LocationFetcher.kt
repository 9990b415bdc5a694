/*
 * Finds the device location by trying steps in order: permission check, location-services check, a
 * high-accuracy fix within 12 s, a balanced fix within 8 s, then a recent cached fix. Each
 * stopping point yields LocationSuccess or a LocationFailure reason. fetchLocation reduces that
 * result to a nullable Location. The fused client field is shared by the live requests and the
 * cached lookup.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class LocationFetcher(private val context: Context) {
    internal val database: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Example: latitude 91.0 fails the range check, and so do NaN or infinite values.
     */
    fun isValidLocation(location: Location): Boolean {
        val lat = location.latitude
        val lng = location.longitude
        return !lat.isInfinite() && !lat.isNaN() &&
                !lng.isInfinite() && !lng.isNaN() &&
                lat in -90.0..90.0 &&
                lng in -180.0..180.0
    }

    suspend fun fetchLocation(): Location? {
        // Every failure reason becomes null here.
        return (getBestLocation() as? LocationSuccess)?.location
    }

    suspend fun getBestLocation(): LocationResult2 {
        // Either fine or coarse permission is enough to continue.
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            return LocationFailure(LocationError.PERMISSION_DENIED)
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // isLocationEnabled needs API 28; older devices count location as on if the GPS or network
        // provider is enabled.
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        if (!locationEnabled) {
            return LocationFailure(LocationError.LOCATION_DISABLED)
        }

        // The first valid fix returns from the whole function; a null or out-of-range result falls
        // through to the next step, so the worst case waits about 20 s before reaching the cache.
        requestCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, 12_000L)
            ?.takeIf(::isValidLocation)
            ?.let { location -> return LocationSuccess(location, false) }

        requestCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 8_000L)
            ?.takeIf(::isValidLocation)
            ?.let { location -> return LocationSuccess(location, false) }

        // A cached fix is only used if it is accurate enough and at most five minutes old.
        val cachedLocation = runCatching {
            database.lastLocation.await()
        }.getOrNull()?.takeIf {
            // Example: a fix from 6 minutes ago has age 360,000 ms and is rejected; a timestamp in
            // the future clamps to age 0 and passes.
            isValidLocation(it) &&
                    !(it.accuracy > 200f) &&
                    it.time > 0L &&
                    (System.currentTimeMillis() - it.time).coerceAtLeast(0L) <= 300_000L
        }

        return if (cachedLocation != null) {
            // The second argument is true only on this cached path.
            LocationSuccess(cachedLocation, true)
        } else {
            // Also reached when both live requests threw or gave invalid coordinates.
            LocationFailure(LocationError.TIMEOUT)
        }
    }

    suspend fun requestCurrentLocation(
        priority: Int,
        timeoutMs: Long
    ): Location? {
        val handler = CancellationTokenSource()
        return try {
            withTimeoutOrNull(timeoutMs) {
                database.getCurrentLocation(priority, handler.token).await()
            }
        } catch (_: Exception) {
            null
        } finally {
            // Runs after success, timeout or exception, so a request abandoned by the timeout is
            // also cancelled in Play services.
            handler.cancel()
        }
    }
}
