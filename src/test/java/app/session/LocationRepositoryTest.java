/*
 * Drives LocationRepository against a local MobileApiServer, building a fresh repository over the
 * same SharedPreferences each time. State kept there, such as the auth token, consent and pings
 * not yet sent, carries from one instance to the next. signIn logs in over HTTP and saves the
 * returned access token under auth_token, where the repository's AuthPreferences finds it. ping
 * runs the suspend fetchLocation and returns whether the ping was delivered.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.network.AuthInterceptor;
import app.secure.AuthPreferences;
import app.secure.SessionStateHolder;

import com.gallatro.mobile.network.api.LocationApi;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.MobileApiServer;

/** Location consent, the tracking rule and GPS pings to mobile/gps/ping on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationRepositoryTest {
  private MobileApiServer server;
  private SharedPreferences prefs;

  @Before
  public void setUp() throws Exception {
    server = new MobileApiServer();
    server.start();
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  private LocationRepository repository() {
    AuthPreferences auth = new AuthPreferences(prefs);
    // Every request from this client passes through AuthInterceptor, built over the same
    // preferences the test writes the token into.
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(auth)).build();
    LocationApi api = new Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(LocationApi.class);
    return new LocationRepository(api, auth, new SessionStateHolder(prefs), prefs, new Gson());
  }

  private void signIn() throws Exception {
    RequestBody body = RequestBody.create("{\"username\":\"driver1\",\"password\":\"Driver#2024\"}",
        MediaType.get("application/json"));
    try (Response response = new OkHttpClient().newCall(
        new Request.Builder().url(server.url() + "auth/login").post(body).build()).execute()) {
      // Reads accessToken from the JSON login reply and commits it synchronously, so the next
      // repository built sees it.
      String token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
      prefs.edit().putString("auth_token", token).commit();
    }
  }

  private static boolean ping(LocationRepository repo, double lat, double lng) throws Exception {
    // runBlocking waits for fetchLocation; its Boolean result is true once the ping reached the
    // server.
    return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> repo.fetchLocation(lat, lng, 8.0, continuation));
  }

  @Test
  public void signedInPingReachesTheServer() throws Exception {
    signIn();
    assertTrue(ping(repository(), 12.9716, 77.5946));
    assertEquals(1, server.gpsPings().size());
    assertEquals(12.9716, server.gpsPings().get(0).latitude(), 1e-9);
  }

  @Test
  public void pingsWithoutSessionAreQueuedAndSentLaterOldestFirst() throws Exception {
    // Without a token the ping is not sent and false comes back, but it is kept. After sign-in the
    // next ping sends it first, so the server sees 10.0 and then 11.0.
    assertFalse(ping(repository(), 10.0, 20.0));
    assertTrue(server.gpsPings().isEmpty());
    signIn();
    assertTrue(ping(repository(), 11.0, 21.0));
    assertEquals(2, server.gpsPings().size());
    assertEquals(10.0, server.gpsPings().get(0).latitude(), 1e-9);
    assertEquals(11.0, server.gpsPings().get(1).latitude(), 1e-9);
  }

  @Test
  public void trackingNeedsConsentAndWithdrawingConsentStopsIt() {
    LocationRepository repo = repository();
    // Enabling tracking alone is not enough: without consent, shouldRequestUpdates stays false and
    // location access is not allowed.
    repo.setTrackingEnabled(true);
    assertFalse(repo.getShouldRequestUpdates());
    assertFalse(repo.isLocationAccessAllowed());
    // Giving consent also marks the disclosure as accepted, and the earlier tracking request then
    // takes effect.
    repo.setLocationConsent(true);
    assertTrue(repo.getShouldRequestUpdates());
    assertTrue(repo.isDisclosureAccepted());
    // Withdrawing consent turns tracking itself off, not just the request for updates.
    repo.setLocationConsent(false);
    assertFalse(repo.isTrackingEnabled());
    assertFalse(repo.getShouldRequestUpdates());
  }
}
