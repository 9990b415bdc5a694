/*
 * Robolectric test of LocationFetcher.getBestLocation. The Play services location package is
 * instrumented and LocationServices is shadowed by FusedLocation, so the fetcher reads the
 * position the test sets on it. The suspend call runs with runBlocking, and its result is cast to
 * LocationSuccess.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.FusedLocation;

/** How the app gets one position: from the fused provider, with location permission granted. */
@RunWith(RobolectricTestRunner.class)
@Config(
    application = Application.class,
    shadows = FusedLocation.ShadowLocationServices.class,
    instrumentedPackages = "com.google.android.gms.location")
public class LocationFetcherTest {
  @Test
  public void aFreshFixFromTheProviderIsTheBestLocation() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    FusedLocation gps = new FusedLocation();
    // This sets the fix the shadowed provider will return; the assertions below compare against
    // the same latitude and longitude.
    gps.moveTo(45.0703, 7.6869, 6f);

    LocationFetcher fetcher = new LocationFetcher(app);
    Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> fetcher.getBestLocation(cont));

    // Any other result type makes this cast throw ClassCastException, which also fails the test.
    LocationSuccess success = (LocationSuccess) result;
    // A zero tolerance means the coordinates must come through exactly as set, with no rounding or
    // conversion.
    assertEquals(45.0703, success.location.getLatitude(), 0.0);
    assertEquals(7.6869, success.location.getLongitude(), 0.0);
    // usedCachedFix being false shows the answer came from a fresh fix rather than a cached
    // position.
    assertFalse(success.usedCachedFix);
  }
}
