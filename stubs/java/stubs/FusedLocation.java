// Stands for Google Play services' fused location provider (FusedLocationProviderClient), fed with the positions
// the caller gives: one-off requests and the last location answer with the latest position, and callbacks that
// asked for updates receive each new position on their looper. The app takes its client straight from
// LocationServices.getFusedLocationProviderClient, so a test hands this one over through Robolectric:
// @Config(shadows = FusedLocation.ShadowLocationServices.class,
//         instrumentedPackages = "com.google.android.gms.location").
package stubs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class FusedLocation implements FusedLocationProviderClient {
  private static volatile FusedLocation installed;

  private final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
  private Location latest;

  /** A provider with no fix yet; LocationServices hands this one to the app from now on. */
  public FusedLocation() {
    installed = this;
  }

  /** A new GPS fix at these coordinates, stamped now; callbacks asking for updates receive it. */
  public synchronized Location moveTo(double latitude, double longitude, float accuracyMetres) {
    Location location = new Location("fused");
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setAccuracy(accuracyMetres);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    latest = location;
    LocationResult result = LocationResult.create(Collections.singletonList(location));
    for (Map.Entry<LocationCallback, Looper> entry : callbacks.entrySet()) {
      LocationCallback callback = entry.getKey();
      new Handler(entry.getValue()).post(() -> callback.onLocationResult(result));
    }
    return location;
  }

  /** The callbacks currently asking for updates. */
  public synchronized int listeners() {
    return callbacks.size();
  }

  @Override
  public synchronized Task<Location> getLastLocation() {
    return Tasks.forResult(latest);
  }

  @Override
  public Task<Location> getLastLocation(LastLocationRequest request) {
    return getLastLocation();
  }

  @Override
  public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
    return getLastLocation();
  }

  @Override
  public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
    return getLastLocation();
  }

  @Override
  public synchronized Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    callbacks.put(callback, looper != null ? looper : Looper.getMainLooper());
    return Tasks.forResult(null);
  }

  @Override
  public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
    callbacks.remove(callback);
    return Tasks.forResult(null);
  }

  // The rest of the client is not used by the app.

  @Override
  public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<LocationAvailability> getLocationAvailability() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> removeLocationUpdates(LocationListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> removeLocationUpdates(PendingIntent intent) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> flushLocations() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> setMockMode(boolean mockMode) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> setMockLocation(Location location) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> requestDeviceOrientationUpdates(
      DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> requestDeviceOrientationUpdates(
      DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
    throw new UnsupportedOperationException();
  }

  /** Makes LocationServices hand out the FusedLocation made last. */
  @Implements(LocationServices.class)
  public static final class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
      return provider();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
      return provider();
    }

    private static FusedLocationProviderClient provider() {
      FusedLocation provider = installed;
      if (provider == null) {
        throw new IllegalStateException("Make a stubs.FusedLocation before the app asks for locations");
      }
      return provider;
    }
  }
}
