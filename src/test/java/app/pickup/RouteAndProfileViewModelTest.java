/*
 * Checks the route screen's AlertViewModel and ProfileViewModel, each built on a real repository
 * that talks to a local MobileApiServer. Each view model starts loading when it is created. The
 * tests wait on the main looper until the first state after loading appears, then retry by
 * launching the view model's own load again. A shared interceptor can fail every request as if the
 * device had no network, and it stamps each request with the current token. Changing offline or
 * token between calls therefore changes what the next load sees. The profile tests use an
 * in-memory DAO, so a profile cached by one view model can be read by another.
 */
package app.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.error.ErrorMapper;
import app.session.ProfileRepository;
import app.session.RouteRepository;
import app.veltanex.UserProfileDao;

import com.gallatro.mobile.network.api.ProfileApi;
import com.gallatro.mobile.network.api.RouteApi;
import com.gallatro.mobile.network.model.MobileRouteResponse;
import com.gallatro.mobile.network.model.MobileWaypointDTO;
import com.gallatro.mobile.network.model.UserProfileResponse;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.MobileApiServer;

/**
 * My Route and Profile view models against the stand-in server: the load each starts on creation, the states it
 * moves through, and the retry that runs the same load again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteAndProfileViewModelTest {
  private MobileApiServer server;
  /**
   * The interceptor reads this flag on every request, so it can be switched on or off after the
   * client has been built.
   */
  private final AtomicBoolean offline = new AtomicBoolean(false);
  private final ErrorMapper errorMapper = new ErrorMapper();
  /**
   * The token is read when each request is sent, not when the client is built, so replacing it
   * makes the next request use the new value.
   */
  private String token;

  @Before
  public void setUp() throws IOException {
    server = new MobileApiServer();
    server.start();
  }

  @After
  public void tearDown() throws IOException {
    server.shutdown();
  }

  private Retrofit retrofit(String username, String password) throws IOException {
    // The login sets the token as a side effect, before any view model exists.
    token = server.login(username, password);
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
      if (offline.get()) {
        // Throwing UnknownHostException before the request leaves imitates a device without a
        // network; the error mapping turns it into the offline message.
        throw new UnknownHostException("offline");
      }
      return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    }).build();
    return new Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      // This loop fails as soon as the deadline passes, where the other helpers only check again
      // after the loop.
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private AlertViewModel routeViewModel(String username, String password) throws IOException {
    RouteApi api = retrofit(username, password).create(RouteApi.class);
    // The same ErrorMapper goes to the repository and the view model, so both turn failures into
    // the same messages.
    return new AlertViewModel(new RouteRepository(api, errorMapper), errorMapper);
  }

  @Test
  public void assignedRouteLoadsWithWaypointsInOrder() throws Exception {
    AlertViewModel vm = routeViewModel("driver1", "Driver#2024");
    // The view model is already in RouteLoading when the constructor returns, before the main
    // looper has run any of the load.
    assertSame(RouteLoading.INSTANCE, vm.alerts.getValue());
    await(() -> vm.alerts.getValue() != RouteLoading.INSTANCE);

    MobileRouteResponse route = ((RouteSuccessState) vm.alerts.getValue()).route;
    assertEquals("North Loop", route.getRouteName());
    assertEquals("Riverside Common Treatment Facility", route.getFacilityName());
    assertEquals("#1E88E5", route.getRouteColor());
    assertEquals(Integer.valueOf(2), route.getCompletionDays());
    assertEquals(3, route.getWaypoints().size());
    String[] names = {"City General Hospital", "Lakeview Dental Clinic", "Northside Health Centre"};
    for (int i = 0; i < 3; i++) {
      MobileWaypointDTO waypoint = route.getWaypoints().get(i);
      // The waypoints come back in sequence order 1, 2 and 3, matching the names above.
      assertEquals(i + 1, waypoint.getSequenceOrder());
      assertEquals(names[i], waypoint.getHcfName());
    }
    // The second waypoint has no address in the server's data, so the field is null rather than
    // empty text.
    assertNull(route.getWaypoints().get(1).getHcfAddress());
  }

  @Test
  public void noAssignedRouteIsTheEmptyStateNotAnError() throws Exception {
    AlertViewModel vm = routeViewModel("operator1", "Operator#2024");
    await(() -> vm.alerts.getValue() != RouteLoading.INSTANCE);
    // An account with no assigned route ends in RouteEmpty and not in an error state.
    assertSame(RouteEmpty.INSTANCE, vm.alerts.getValue());
  }

  @Test
  public void offlineRouteLoadIsAnErrorAndRetryLoadsIt() throws Exception {
    offline.set(true);
    AlertViewModel vm = routeViewModel("driver1", "Driver#2024");
    await(() -> vm.alerts.getValue() != RouteLoading.INSTANCE);
    // The offline failure maps to a fixed message that ends with its code in brackets.
    assertEquals("No internet connection. Check mobile data or Wi-Fi and try again. [NET-001]",
        ((MessageErrorState) vm.alerts.getValue()).message);

    offline.set(false);
    // The retry runs the same route load again, now with the network back.
    retry(vm, 2);
    await(() -> vm.alerts.getValue() instanceof RouteSuccessState);
    assertEquals("North Loop", ((RouteSuccessState) vm.alerts.getValue()).route.getRouteName());
  }

  @Test
  public void expiredSessionOnRouteIsAMappedServerError() throws Exception {
    AlertViewModel vm = routeViewModel("driver1", "Driver#2024");
    await(() -> vm.alerts.getValue() != RouteLoading.INSTANCE);
    // A token the server will not accept makes the next request fail with a server error, not a
    // network one.
    token = "not-a-token";
    retry(vm, 2);
    await(() -> vm.alerts.getValue() instanceof MessageErrorState);
    // Only the shape of the message is checked: a mapped server error ends with its bracketed
    // code.
    assertTrue(((MessageErrorState) vm.alerts.getValue()).message.endsWith("]"));
  }

  private static void retry(androidx.lifecycle.ViewModel vm, int kind) {
    // The load is started in the view model's own scope, as its retry would be; kind chooses the
    // load, and these tests use 2 for the route and 3 for the profile.
    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
        kotlinx.coroutines.CoroutineStart.DEFAULT, new androidx.work.LaunchBlock(vm, null, kind));
  }

  private ProfileViewModel profileViewModel(UserProfileDao dao) throws IOException {
    ProfileApi api = retrofit("driver1", "Driver#2024").create(ProfileApi.class);
    return new ProfileViewModel(new ProfileRepository(api, dao), errorMapper);
  }

  /** The one cached row, as the app's DAO keeps it. */
  private static UserProfileDao dao() {
    // Holds at most one profile in memory: getProfile returns null until insertProfile stores a
    // row, and each insert replaces the one before. Both methods finish without suspending and
    // return their result directly.
    return new UserProfileDao() {
      private com.gallatro.mobile.database.entity.UserProfileEntity row;

      @Override
      public Object getProfile(kotlin.coroutines.Continuation continuation) {
        return row;
      }

      @Override
      public Object insertProfile(com.gallatro.mobile.database.entity.UserProfileEntity user,
          kotlin.coroutines.Continuation continuation) {
        row = user;
        return kotlin.Unit.INSTANCE;
      }
    };
  }

  @Test
  public void profileLoadsFromUsersMe() throws Exception {
    ProfileViewModel vm = profileViewModel(dao());
    await(() -> vm.state.getValue() != ProfileLoading.INSTANCE);
    UserProfileResponse profile = ((ProfileSuccess) vm.state.getValue()).profile;
    assertEquals("driver1", profile.getUsername());
    assertEquals("Dana Driver", profile.getFullName());
    assertEquals("DRIVER", profile.getRole());
    assertEquals("FEMALE", profile.getGender());
    assertEquals("1990-04-12", profile.getDob());
    assertEquals("Riverside Common Treatment Facility", profile.getFacilityName());
  }

  @Test
  public void offlineProfileWithNothingCachedIsTheOfflineErrorAndRetryLoadsIt() throws Exception {
    offline.set(true);
    ProfileViewModel vm = profileViewModel(dao());
    await(() -> vm.state.getValue() != ProfileLoading.INSTANCE);
    ProfileLoadError error = (ProfileLoadError) vm.state.getValue();
    // The network is down and nothing is cached, so the load ends in an error flagged as offline.
    assertTrue(error.isOfflineError);

    offline.set(false);
    retry(vm, 3);
    await(() -> vm.state.getValue() instanceof ProfileSuccess);
  }

  @Test
  public void offlineProfileFallsBackToTheCachedCopy() throws Exception {
    UserProfileDao dao = dao();
    ProfileViewModel first = profileViewModel(dao);
    // This successful load stores the profile through insertProfile in the shared DAO.
    await(() -> first.state.getValue() instanceof ProfileSuccess);

    offline.set(true);
    ProfileViewModel second = profileViewModel(dao);
    await(() -> second.state.getValue() != ProfileLoading.INSTANCE);
    // The second view model cannot reach the server, so it shows the copy the first one cached, as
    // a success rather than an error.
    assertEquals("Dana Driver", ((ProfileSuccess) second.state.getValue()).profile.getFullName());
  }
}
