package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.network.AuthInterceptor;
import app.secure.AuthPreferences;
import app.secure.SessionStateHolder;
import app.session.LocationRepository;

import com.gallatro.mobile.network.api.LocationApi;
import com.gallatro.mobile.service.ForegroundLocationService;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.MobileApiServer;

/**
 * The tracking rule as the location service applies it: a run starts only with consent, tracking
 * and the location grants, and each fix goes to the server as a GPS ping while they hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUpdateCallbackTest {
  private MobileApiServer server;
  private SharedPreferences prefs;
  private LocationRepository repository;
  private ForegroundLocationService service;

  @Before
  public void setUp() throws Exception {
    server = new MobileApiServer();
    server.start();
    Application app = RuntimeEnvironment.getApplication();
    prefs = app.getSharedPreferences("tracking", Context.MODE_PRIVATE);
    RequestBody body = RequestBody.create("{\"username\":\"driver1\",\"password\":\"Driver#2024\"}",
        MediaType.get("application/json"));
    try (Response response = new OkHttpClient().newCall(
        new Request.Builder().url(server.url() + "auth/login").post(body).build()).execute()) {
      String token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
      prefs.edit().putString("auth_token", token).commit();
    }
    AuthPreferences auth = new AuthPreferences(prefs);
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(auth)).build();
    LocationApi api = new Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(LocationApi.class);
    repository = new LocationRepository(api, auth, new SessionStateHolder(prefs), prefs, new Gson());
    // The service as Hilt would hand it over, without onCreate's injection.
    service = Robolectric.buildService(ForegroundLocationService.class).get();
    service.locationRepository = repository;
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  private static Location fix(double lat, double lng) {
    Location location = new Location("fused");
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setAccuracy(8f);
    return location;
  }

  private void grant() {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
  }

  @Test
  public void newestFixIsPingedWhileTrackingHolds() throws Exception {
    grant();
    repository.setLocationConsent(true);
    repository.setTrackingEnabled(true);
    new LocationUpdateCallback(service).onLocationResult(
        LocationResult.create(List.of(fix(1.0, 2.0), fix(12.9716, 77.5946))));
    long end = System.currentTimeMillis() + 10_000;
    while (server.gpsPings().isEmpty() && System.currentTimeMillis() < end) {
      // Let what the calls post to the main thread run.
      Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertEquals(1, server.gpsPings().size());
    assertEquals(12.9716, server.gpsPings().get(0).latitude(), 1e-9);
    assertFalse(Shadows.shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void serviceStopsItselfWithoutTrackingOrPermission() {
    // Consent withdrawn: tracking is off and the next batch stops the service.
    repository.setLocationConsent(false);
    new LocationUpdateCallback(service).onLocationResult(LocationResult.create(List.of(fix(1.0, 2.0))));
    assertTrue(Shadows.shadowOf(service).isStoppedBySelf());

    // Tracking on but the grant missing: stopped as well, nothing sent.
    ForegroundLocationService second = Robolectric.buildService(ForegroundLocationService.class).get();
    second.locationRepository = repository;
    repository.setLocationConsent(true);
    repository.setTrackingEnabled(true);
    new LocationUpdateCallback(second).onLocationResult(LocationResult.create(List.of(fix(1.0, 2.0))));
    assertTrue(Shadows.shadowOf(second).isStoppedBySelf());
    assertTrue(server.gpsPings().isEmpty());
  }

  @Test
  public void startWithoutConsentDoesNotBeginARun() {
    grant();
    repository.setTrackingEnabled(true);
    int mode = service.onStartCommand(null, 0, 7);
    assertEquals(Service.START_NOT_STICKY, mode);
    assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    assertTrue(ForegroundLocationService.activeIds.isEmpty());
  }
}
