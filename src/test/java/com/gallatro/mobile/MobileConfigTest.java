/*
 * Builds on SignedInAppTest's activity, controller, nav and server: a test signs in or stays
 * signed out, turns gpsEnabled off in the server's config, back-dates lastConfigSync in
 * AppConfigStore's preferences, then sends the activity to the background and back. A fetch shows
 * up as gpsEnabled turning false with lastConfigSync moving forward, as the location service being
 * stopped, or as a rise in the server's count of config requests. Ages of two hours and ten
 * minutes sit either side of the one-hour limit.
 */
package com.gallatro.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.gallatro.mobile.service.ForegroundLocationService;
import com.gallatro.mobile.ui.LoginFragment;
import com.gallatro.mobile.ui.SignedInAppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * The mobile config a signed-in app keeps (MainActivity.fetchConfigIfStale through ConfigApi into AppConfigStore):
 * each time the activity comes to the front it is fetched again only when the saved copy is over an hour old.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileConfigTest extends SignedInAppTest {
  /**
   * One hour in milliseconds, 3,600,000.
   */
  private static final long HOUR_MS = 60 * 60 * 1000L;

  /**
   * The server outlives a single test, so this restores a 200 answer with GPS on for the next one.
   */
  @After
  public void resetServer() {
    server.setConfigStatus(200);
    server.setConfigFlag("gpsEnabled", true);
  }

  /** Signs in (which saves the config once), then changes the server's copy and dates the saved one. */
  private SharedPreferences signedInWithConfigSavedAgo(long ageMs) throws InterruptedException {
    LoginFragment login = openLogin();
    signIn(login, "driver1", "Driver#2024", () -> nav.getCurrentDestination().getId() != R.id.loginFragment);
    return gpsTurnedOffOnServerAndConfigSavedAgo(ageMs);
  }

  /** For a signed-in app: turns GPS off in the server's copy of the config and dates the saved one. */
  private SharedPreferences gpsTurnedOffOnServerAndConfigSavedAgo(long ageMs) {
    // Asserting GPS is on first means a later false can only come from a new fetch; commit()
    // writes synchronously, so the back-dated time is saved before the activity resumes.
    SharedPreferences prefs = activity.getAppConfigStore().prefs;
    assertTrue(prefs.getBoolean("gpsEnabled", false));
    server.setConfigFlag("gpsEnabled", false);
    prefs.edit().putLong("lastConfigSync", System.currentTimeMillis() - ageMs).commit();
    return prefs;
  }

  /**
   * Pausing and stopping and then starting and resuming brings the activity back to the front,
   * which is when the freshness check runs.
   */
  private void backToFront() {
    controller.pause().stop();
    controller.start().resume();
  }

  @Test
  public void staleConfigIsFetchedAndSaved() throws InterruptedException {
    SharedPreferences prefs = signedInWithConfigSavedAgo(2 * HOUR_MS);
    // Taken before the resume, so a saved sync time at or after it proves the fetch happened
    // during this test.
    long before = System.currentTimeMillis();
    backToFront();
    waitFor(() -> !prefs.getBoolean("gpsEnabled", true));
    assertFalse(prefs.getBoolean("gpsEnabled", true));
    assertTrue(prefs.getLong("lastConfigSync", 0) >= before);
  }

  @Test
  public void gpsTurnedOffInAFetchedConfigStopsTracking() throws InterruptedException {
    openHome("driver1", "Driver#2024");
    waitFor(() -> activity.getLocationTrackingActive());
    ShadowApplication app = Shadows.shadowOf(activity.getApplication());
    // Drops the stops recorded so far (the signed-out start stops the service too).
    while (app.getNextStoppedService() != null) { }
    gpsTurnedOffOnServerAndConfigSavedAgo(2 * HOUR_MS);
    backToFront();
    Intent[] stopped = new Intent[1];
    // The single-element array lets the lambda keep the stopped intent it polled, so it can be
    // checked once waitFor succeeds.
    waitFor(() -> (stopped[0] = app.getNextStoppedService()) != null);
    assertEquals(ForegroundLocationService.class.getName(), stopped[0].getComponent().getClassName());
  }

  @Test
  public void signedOutAppDoesNotFetch() throws InterruptedException {
    int asked = server.configRequests();
    openLogin();
    backToFront();
    // The condition never holds, so waitFor just uses up its whole limit of 10, giving any fetch
    // time to reach the server.
    waitFor(() -> false, 10);
    assertEquals(asked, server.configRequests());
  }

  @Test
  public void freshConfigIsNotFetched() throws InterruptedException {
    // Ten minutes old is under the hour, so resuming must make no request and leave both the flag
    // and the sync time as they were.
    SharedPreferences prefs = signedInWithConfigSavedAgo(10 * 60 * 1000L);
    long saved = prefs.getLong("lastConfigSync", 0);
    int asked = server.configRequests();
    backToFront();
    waitFor(() -> false, 10);
    assertEquals(asked, server.configRequests());
    assertTrue(prefs.getBoolean("gpsEnabled", false));
    assertEquals(saved, prefs.getLong("lastConfigSync", 0));
  }

  @Test
  public void failedFetchKeepsTheSavedConfig() throws InterruptedException {
    SharedPreferences prefs = signedInWithConfigSavedAgo(2 * HOUR_MS);
    long saved = prefs.getLong("lastConfigSync", 0);
    int asked = server.configRequests();
    // With the server answering 503 the test waits for the one request, waits a little longer, and
    // expects exactly one request with the saved flag and sync time unchanged.
    server.setConfigStatus(503);
    backToFront();
    waitFor(() -> server.configRequests() > asked);
    waitFor(() -> false, 5);
    assertEquals(asked + 1, server.configRequests());
    assertTrue(prefs.getBoolean("gpsEnabled", false));
    assertEquals(saved, prefs.getLong("lastConfigSync", 0));
  }
}
