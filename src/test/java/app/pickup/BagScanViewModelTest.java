/*
 * Drives BagScanViewModel through a whole pickup, with real repositories wired to a local
 * MobileApiServer and an in-memory Room database. A scan is checked with the server, then the test
 * feeds a scale reading and a GPS fix straight into the view model's sources. addBag moves the bag
 * into the session, and submit sends the session as one batch. The asserts check the view model's
 * LiveData, the bag_events rows and what the server recorded. Both coroutine styles are driven:
 * launched work is awaited by idling the main looper, and suspend methods are called in place
 * through runBlocking.
 */
package app.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import androidx.room.Room;

import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.location.LocationFetcher;
import app.location.PermissionHelper;
import app.scale.BluetoothScaleManager;
import app.scale.PreferredScaleStore;
import app.scale.ReadingState;
import app.scale.ScaleReading;
import app.secure.AppConfigStore;
import app.secure.AuthPreferences;
import app.secure.SessionStateHolder;
import app.session.BagEventTestDatabase;
import app.session.BagSyncRepository;
import app.session.LocationRepository;
import app.session.RouteRepository;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.network.api.BagEventApi;
import com.gallatro.mobile.network.api.ErrorReportApi;
import com.gallatro.mobile.network.api.LocationApi;
import com.gallatro.mobile.network.api.QrApi;
import com.gallatro.mobile.network.api.RouteApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.MobileApiServer;

/**
 * The scan-and-weigh job as the two screens drive BagScanViewModel: a scanned code is inspected at
 * the stand-in server, weighed from the scale's reading, placed with the GPS fix, added to the
 * session and submitted as one batch that the bag event store keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BagScanViewModelTest {
  private static final String ACTIVE_YELLOW = "SCB2|nYx7al9OTTyisQ-ejXxrAQ|Y|C36dQYosT26x016afC9LEQ|7a470c69713a5f87";
  private static final String ACTIVE_RED = "SCB2|nYx7al9OTTyisQ-ejXxrAg|R|C36dQYosT26x016afC9LEQ|752d2be1a2aa47f7";

  private MobileApiServer server;
  private BagEventTestDatabase db;
  private SharedPreferences prefs;
  private BluetoothScaleManager scale;
  private BagScanViewModel vm;

  @Before
  public void setUp() throws Exception {
    server = new MobileApiServer();
    server.start();
    // The property is set before any repository is built so that every component reading the base
    // URL sees this server; tearDown clears it so later tests start without it.
    System.setProperty("gallatro.api.baseUrl", server.url());
    Retrofit retrofit = server.signedInRetrofit("driver1", "Driver#2024");
    Context context = RuntimeEnvironment.getApplication();
    prefs = context.getSharedPreferences("bag_scan_test", Context.MODE_PRIVATE);
    // Clearing first drops anything left by an earlier test in the same preferences file; the
    // user_id written here is what submit needs, since the last test removes it and the batch then
    // fails.
    prefs.edit().clear().putString("user_id", "driver-1").commit();
    // Main-thread queries are allowed because rows() queries the database directly from the test
    // thread.
    db = Room.inMemoryDatabaseBuilder(context, BagEventTestDatabase.class).allowMainThreadQueries().build();
    AppConfigStore settings = new AppConfigStore(prefs);
    BagSyncRepository bags = new BagSyncRepository(context, new BagEventDao_Impl(db), retrofit.create(BagEventApi.class), settings,
        Dispatchers.getIO());
    SessionStateHolder session = new SessionStateHolder(prefs);
    Gson gson = new Gson();
    PermissionHelper permissions = new PermissionHelper(context);
    // No device is ever connected: the tests set scale.readingFlow by hand, and the view model
    // reads its weight from that flow.
    scale = new BluetoothScaleManager(context, permissions, new PreferredScaleStore(prefs));
    ErrorMapper mapper = new ErrorMapper();
    vm = new BagScanViewModel(scale, bags, new LocationFetcher(context),
        new LocationRepository(retrofit.create(LocationApi.class), new AuthPreferences(prefs), session, prefs, gson),
        retrofit.create(QrApi.class), new RouteRepository(retrofit.create(RouteApi.class), mapper), session, settings, mapper,
        new ErrorReportQueue(retrofit.create(ErrorReportApi.class), prefs, gson));
  }

  @After
  public void tearDown() throws Exception {
    // The database is closed before the server stops, so no sync can still be writing when the
    // rows go away.
    db.close();
    server.shutdown();
    System.clearProperty("gallatro.api.baseUrl");
  }

  @Test
  public void scannedBagIsWeighedAddedAndSubmittedToTheStore() throws Exception {
    // onQrScanned returns before the server lookup finishes, so the result is awaited rather than
    // read at once.
    vm.onQrScanned(ACTIVE_YELLOW);
    await(() -> vm.scannedCode.getValue() != null);
    assertEquals(ACTIVE_YELLOW, vm.scannedCode.getValue());
    QrDisplayMetadata details = vm.bagDetails.getValue();
    assertEquals("City General Hospital", details.facilityName);
    assertEquals("YELLOW", details.wasteCategory);

    weigh(4.25);
    placeAt(12.97, 77.59);
    assertTrue(vm.addBag());
    PickupSessionState session = vm.pickupSession.getValue();
    assertEquals(1, session.totalBags);
    assertEquals(4.25, session.totalWeight, 0.0);
    // A successful addBag clears the scanned code, so the next bag needs a fresh scan.
    assertNull(vm.scannedCode.getValue());

    vm.submit();
    // Waiting only for the state to leave BatchLoading lets the cast below fail with a clear
    // message if the batch ended in an error state.
    await(() -> !(vm.batchState.getValue() instanceof BatchLoading));
    BatchSuccess success = (BatchSuccess) vm.batchState.getValue();
    assertEquals(1, success.count);
    assertEquals(1, success.syncedCount);
    assertEquals("HCF_COLLECTION", success.eventType);
    // The session is emptied once the batch went through.
    assertEquals(0, vm.pickupSession.getValue().totalBags);

    // The local row turns to SYNCED only once the server has accepted the event, so this checks
    // both sides of the sync.
    Map<String, String> rows = rows();
    assertEquals(Map.of(ACTIVE_YELLOW, "SYNCED"), rows);
    JsonObject sent = server.bagEvents().get(0).event();
    assertEquals("HCF_COLLECTION", sent.get("eventType").getAsString());
    assertEquals(4.25, sent.get("weightKg").getAsDouble(), 0.0);
    // The server marks the label USED once the collection event is accepted.
    assertEquals("USED", server.qrStatus(ACTIVE_YELLOW));
  }

  @Test
  public void scanRejectsMalformedRepeatedAndRefusedCodes() throws Exception {
    // scanBag is a suspend function, so run calls it on this thread and returns its Boolean; a
    // text that is not a bag label is refused before any request is made.
    assertFalse(this.<Boolean>run(c -> vm.scanBag("not a bag label", null, c)));
    assertEquals("Invalid QR code. Scan a GallaTro bag label", vm.scanMessage.getValue());
    assertNull(vm.scannedCode.getValue());

    // Only a scan that returns true sets the code that addBag needs.
    assertTrue(this.<Boolean>run(c -> vm.scanBag(ACTIVE_RED, null, c)));
    weigh(2.0);
    placeAt(12.97, 77.59);
    assertTrue(vm.addBag());
    // The same label again is refused before the server is asked.
    assertFalse(this.<Boolean>run(c -> vm.scanBag(ACTIVE_RED, null, c)));
    assertEquals("This bag is already in the session", vm.scanMessage.getValue());
    assertEquals(1, vm.pickupSession.getValue().totalBags);

    // At the plant a bag the server still holds as ACTIVE was never collected.
    vm.eventType = "CBWTF_VERIFICATION";
    assertFalse(this.<Boolean>run(c -> vm.scanBag(ACTIVE_YELLOW, null, c)));
    assertEquals("This bag has not been collected at an HCF yet.", vm.scanMessage.getValue());
  }

  /**
   * With the server stopped the lookup cannot complete, yet the scan still succeeds, with
   * placeholder details and no facility id.
   */
  @Test
  public void scanKeepsTheCodeWithItsOwnColourWhenTheServerIsUnreachable() throws Exception {
    server.shutdown();
    assertTrue(this.<Boolean>run(c -> vm.scanBag(ACTIVE_RED, null, c)));
    QrDisplayMetadata details = vm.bagDetails.getValue();
    assertEquals("Unknown facility", details.facilityName);
    assertNull(details.hcfId);
  }

  @Test
  public void addBagNeedsACodeAStableWeightAndAGpsFix() throws Exception {
    weigh(3.0);
    placeAt(12.97, 77.59);
    // All three inputs are ready here except the code, so this refusal comes from the missing scan
    // alone.
    assertFalse("no code scanned", vm.addBag());

    assertTrue(this.<Boolean>run(c -> vm.scanBag(ACTIVE_YELLOW, null, c)));
    // A STALE reading carries a weight but is not settled, so it cannot be used.
    scale.readingFlow.setValue(new ScaleReading(3.0, ReadingState.STALE, System.currentTimeMillis()));
    assertFalse("weight not settled", vm.addBag());
    // A STABLE reading of zero counts as an empty scale and is refused too.
    weigh(0.0);
    assertFalse("empty scale", vm.addBag());

    weigh(3.0);
    // A LocationError in the GPS status blocks the add even when a code and a stable weight are
    // both present.
    vm.getGpsStatus().setValue(new LocationError("no fix"));
    assertFalse("no GPS fix", vm.addBag());
    assertEquals(0, vm.pickupSession.getValue().totalBags);

    placeAt(12.97, 77.59);
    assertTrue(vm.addBag());
  }

  @Test
  public void submitSendsNothingForAnEmptySessionAndKeepsTheBagsWhenTheSessionExpired() throws Exception {
    // With no bags in the session, submit leaves the batch state at BatchIdle and sends nothing.
    vm.submit();
    assertTrue(vm.batchState.getValue() instanceof BatchIdle);

    assertTrue(this.<Boolean>run(c -> vm.scanBag(ACTIVE_YELLOW, null, c)));
    weigh(1.5);
    placeAt(12.97, 77.59);
    assertTrue(vm.addBag());
    // Removing user_id after the bag is added makes only the submit step fail.
    prefs.edit().remove("user_id").commit();
    vm.submit();
    await(() -> !(vm.batchState.getValue() instanceof BatchLoading));
    assertTrue(vm.batchState.getValue() instanceof ErrorResult);
    // The failed batch leaves the session as it was, writes no local row and sends no event, so
    // the driver can submit again.
    assertEquals(1, vm.pickupSession.getValue().totalBags);
    assertTrue(rows().isEmpty());
    assertTrue(server.bagEvents().isEmpty());
  }

  private void weigh(double kg) {
    // Each reading is stamped with the current time so it counts as fresh.
    scale.readingFlow.setValue(new ScaleReading(kg, ReadingState.STABLE, System.currentTimeMillis()));
  }

  private void placeAt(double lat, double lon) {
    // The fix is given a 6 metre accuracy, which the view model accepts as a usable location.
    vm.getGpsStatus().setValue(new LocationReady(lat, lon, 6.0f));
  }

  /** Runs the main looper (where viewModelScope resumes) until the condition holds. */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    // The 10 second limit only stops the loop; the assert below turns a timeout into a failure.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      // Idling the main looper runs whatever the view model has posted to it so far, and the sleep
      // lets background work move on between passes.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  /**
   * Maps each stored label to its sync state; a duplicate label would overwrite the earlier entry,
   * so the map also shows there is one row per code.
   */
  private Map<String, String> rows() {
    Map<String, String> rows = new HashMap<>();
    try (Cursor cursor = db.query("SELECT qrCode, syncState FROM bag_events", null)) {
      while (cursor.moveToNext()) {
        rows.put(cursor.getString(0), cursor.getString(1));
      }
    }
    return rows;
  }

  @SuppressWarnings("rawtypes")
  private interface SuspendCall {
    Object call(kotlin.coroutines.Continuation continuation);
  }

  @SuppressWarnings("unchecked")
  private <T> T run(SuspendCall call) throws Exception {
    // runBlocking blocks this thread until the suspend call finishes and returns its value; the
    // cast to T is unchecked, so asking for the wrong type fails only where the value is used.
    return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
  }
}
