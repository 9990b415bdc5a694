/*
 * Runs BagSyncRepository end to end against a local MobileApiServer and an in-memory Room database
 * that holds only bag_events. Each test seeds rows through BagEventDao_Impl or hands drafts to
 * submitBatch, and calls the repository inside runBlocking through run. It then checks both what
 * the server recorded and the rows' sync columns, which rows() reads back with raw SQL. setUp sets
 * the base-URL system property to the server and tearDown clears it, so it does not leak into
 * other tests.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.Room;

import app.data.BagEventDraft;
import app.secure.AppConfigStore;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.entity.BagEventEntity;
import com.gallatro.mobile.network.api.BagEventApi;
import com.gallatro.mobile.network.model.SyncResponse;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.MobileApiServer;

/**
 * The bag event sync job as SyncVeltaNexWorker runs it: BagSyncRepository sends the pending rows of
 * the Room store to bags/events/sync on the stand-in server and applies each ack to the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BagSyncRepositoryTest {
  /**
   * Codes the server treats as active bags; UNKNOWN is one it rejects with QR_NOT_FOUND.
   */
  private static final String ACTIVE_YELLOW = "SCB2|nYx7al9OTTyisQ-ejXxrAQ|Y|C36dQYosT26x016afC9LEQ|7a470c69713a5f87";
  private static final String ACTIVE_RED = "SCB2|nYx7al9OTTyisQ-ejXxrAg|R|C36dQYosT26x016afC9LEQ|752d2be1a2aa47f7";
  private static final String ACTIVE_WHITE = "SCB1|9d8c7b6a-5f4e-4d3c-a2b1-0f9e8d7c6b04|WHITE|0b7e9d41-8a2c-4f6e-b1d3-5e9a7c2f4b13|njkEEZ-Zx7AjqTRg8d-n2l";
  private static final String UNKNOWN = "SCB2|AAAAAAAAAAAAAAAAAAAAAA|Y|AAAAAAAAAAAAAAAAAAAAAA|0000000000000000";

  private MobileApiServer server;
  private BagEventTestDatabase db;
  private BagEventDao_Impl dao;
  private SharedPreferences prefs;
  private BagSyncRepository repository;

  @Before
  public void setUp() throws Exception {
    server = new MobileApiServer();
    server.start();
    System.setProperty("gallatro.api.baseUrl", server.url());
    // The API client comes from the server already signed in as a driver, so its requests carry a
    // valid session.
    BagEventApi api = server.signedInRetrofit("driver1", "Driver#2024").create(BagEventApi.class);
    Context context = RuntimeEnvironment.getApplication();
    // allowMainThreadQueries lets the DAO and rows() query on the test thread without tripping
    // Room's main-thread check.
    db = Room.inMemoryDatabaseBuilder(context, BagEventTestDatabase.class).allowMainThreadQueries().build();
    dao = new BagEventDao_Impl(db);
    prefs = context.getSharedPreferences("bag_sync_test", Context.MODE_PRIVATE);
    // Clearing the preferences makes each test start with no sync-disabled flag or other stored
    // config.
    prefs.edit().clear().commit();
    repository = new BagSyncRepository(context, dao, api, new AppConfigStore(prefs), Dispatchers.getIO());
  }

  @After
  public void tearDown() throws Exception {
    db.close();
    server.shutdown();
    System.clearProperty("gallatro.api.baseUrl");
  }

  @Test
  public void syncAppliesSuccessRetryableAndPermanentAcks() throws Exception {
    // Holding the red QR makes the server answer that bag's event with a retryable ack instead of
    // a success.
    server.holdQr(ACTIVE_RED, true);
    BagEventEntity collected = pending(ACTIVE_YELLOW, 4.2);
    BagEventEntity locked = pending(ACTIVE_RED, 3.0);
    BagEventEntity unknown = pending(UNKNOWN, 2.0);
    run(c -> dao.upsertAll(List.of(collected, locked, unknown), c));

    // A single flush sends all three pending rows and applies the three acks it gets back.
    BagSyncOutcome outcome = run(c -> repository.flushPendingVeltaNex(c));

    assertEquals(3, outcome.acks.size());
    assertEquals(3, server.bagEvents().size());
    // A successful collection also moves the QR's status on the server to USED.
    assertEquals("USED", server.qrStatus(ACTIVE_YELLOW));
    Map<String, Row> rows = rows();
    assertEquals("SYNCED", rows.get(collected.getId().toString()).syncState);
    assertEquals(1, rows.get(collected.getId().toString()).synced);
    // A retryable ack is not final: the row stays pending with one more attempt counted.
    Row retry = rows.get(locked.getId().toString());
    assertEquals("PENDING", retry.syncState);
    assertEquals(1, retry.retryCount);
    // The retry is recorded under SYNC_ACK_MISSING.
    assertEquals("SYNC_ACK_MISSING", retry.lastErrorCode);
    Row rejected = rows.get(unknown.getId().toString());
    assertEquals("TERMINAL", rejected.syncState);
    assertEquals("QR_NOT_FOUND", rejected.lastErrorCode);
    // terminalCount is a Flow; first takes its current value, which here is the one TERMINAL row.
    Object terminal = run(c -> kotlinx.coroutines.flow.FlowKt.first(dao.terminalCount(), c));
    assertEquals(1, ((Number) terminal).intValue());

    // Once the bag is released, the next run sends only the row still pending.
    server.holdQr(ACTIVE_RED, false);
    // Only the still-pending row is sent again, so the server's count goes from 3 to 4; TERMINAL
    // and SYNCED rows are never resent.
    BagSyncOutcome second = run(c -> repository.flushPendingVeltaNex(c));
    assertEquals(1, second.acks.size());
    assertEquals(4, server.bagEvents().size());
    assertEquals("SYNCED", rows().get(locked.getId().toString()).syncState);
    List<?> stillPending = run(c -> kotlinx.coroutines.flow.FlowKt.first(dao.getPending(), c));
    assertTrue(stillPending.isEmpty());
  }

  @Test
  public void submitBatchStoresTheBagsAndReturnsTheirAcks() throws Exception {
    BagEventDraft draft = new BagEventDraft(UUID.randomUUID(), ACTIVE_WHITE, "batch-1", null, null, 5.5, null, null, "",
        "6a1f0c52-3d1e-4c7a-9b0e-2f5c8d7e1a01", "HCF_COLLECTION", "driver-1", null, 12.97, 77.59, 8.0, null, null);

    // The draft's scan id becomes both the row id and the id of the event sent to the server.
    SyncResponse response = run(c -> repository.submitBatch(List.of(draft), c));

    assertEquals(List.of(ACTIVE_WHITE), response.getSuccessQrCodes());
    Row row = rows().get(draft.getScanId().toString());
    assertEquals("SYNCED", row.syncState);
    JsonObject sent = server.bagEvents().get(0).event();
    assertEquals(draft.getScanId().toString(), sent.get("id").getAsString());
    assertEquals("HCF_COLLECTION", sent.get("eventType").getAsString());
    assertEquals(12.97, sent.get("gpsLat").getAsDouble(), 0.0);
  }

  @Test
  public void submitBatchKeepsTheBagsPendingWhenTheServerCannotBeReached() throws Exception {
    // With the server shut down before the call, submitBatch returns a response with no acks
    // instead of throwing. The draft is still stored, as a PENDING row with one retry and
    // SYNC_NETWORK_ERROR.
    server.shutdown();
    BagEventDraft draft = new BagEventDraft(UUID.randomUUID(), ACTIVE_YELLOW, "batch-2", null, null, 1.5, null, null, "",
        null, "HCF_COLLECTION", "driver-1", null, null, null, null, null, null);

    SyncResponse response = run(c -> repository.submitBatch(List.of(draft), c));

    assertTrue(response.getAcks().isEmpty());
    Row row = rows().get(draft.getScanId().toString());
    assertEquals("PENDING", row.syncState);
    assertEquals(1, row.retryCount);
    assertEquals("SYNC_NETWORK_ERROR", row.lastErrorCode);
  }

  @Test
  public void flushRethrowsANetworkFailureAfterMarkingTheBatchForRetry() throws Exception {
    BagEventEntity event = pending(ACTIVE_YELLOW, 2.0);
    run(c -> dao.upsertAll(List.of(event), c));
    // Unlike submitBatch, the flush lets the IOException reach its caller after it has recorded
    // SYNC_NETWORK_ERROR on the row.
    server.shutdown();
    try {
      run(c -> repository.flushPendingVeltaNex(c));
      fail("expected the network failure to reach the worker");
    } catch (java.io.IOException expected) {
      assertNotNull(expected);
    }
    assertEquals("SYNC_NETWORK_ERROR", rows().get(event.getId().toString()).lastErrorCode);
  }

  @Test
  public void flushSendsNothingWhileSyncIsDisabled() throws Exception {
    // The androidSyncDisabled flag, read through AppConfigStore, turns the flush into a no-op:
    // nothing reaches the server and the row keeps no error code.
    prefs.edit().putBoolean("androidSyncDisabled", true).commit();
    BagEventEntity event = pending(ACTIVE_YELLOW, 2.0);
    run(c -> dao.upsertAll(List.of(event), c));

    BagSyncOutcome outcome = run(c -> repository.flushPendingVeltaNex(c));

    assertTrue(outcome.acks.isEmpty());
    assertTrue(server.bagEvents().isEmpty());
    Row row = rows().get(event.getId().toString());
    assertEquals("PENDING", row.syncState);
    assertNull(row.lastErrorCode);
  }

  /**
   * Builds a PENDING, unsynced row with zero retries, stamped with the current time.
   */
  private static BagEventEntity pending(String qrCode, double weightKg) {
    return new BagEventEntity(UUID.randomUUID(), qrCode, "HCF_COLLECTION", System.currentTimeMillis(), 12.97, 77.59, 5.0,
        weightKg, null, "6a1f0c52-3d1e-4c7a-9b0e-2f5c8d7e1a01", false, "device-1", "driver-1", "PENDING", null, null, 0, null);
  }

  /**
   * Holds only the columns the assertions check.
   */
  private record Row(String syncState, int synced, int retryCount, String lastErrorCode) {
  }

  /**
   * Reads every bag_events row directly from SQLite, keyed by id string, bypassing the DAO so the
   * tests see exactly what was written.
   */
  private Map<String, Row> rows() {
    Map<String, Row> rows = new HashMap<>();
    try (Cursor cursor = db.query("SELECT id, syncState, synced, retryCount, lastErrorCode FROM bag_events", null)) {
      while (cursor.moveToNext()) {
        rows.put(cursor.getString(0), new Row(cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4)));
      }
    }
    return rows;
  }

  /**
   * Lets a lambda stand for a Kotlin suspend call: it receives the continuation and returns the
   * result, or the suspension marker if the call suspends.
   */
  @SuppressWarnings("rawtypes")
  private interface SuspendCall {
    Object call(kotlin.coroutines.Continuation continuation);
  }

  /**
   * Blocks the test thread until the suspend call completes and casts the result to whatever type
   * the caller assigns. An exception thrown inside the call, such as an IOException, is rethrown
   * to the caller by runBlocking.
   */
  @SuppressWarnings("unchecked")
  private static <T> T run(SuspendCall call) throws Exception {
    return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
  }
}
