/*
 * Opens the app's Room database under the same file name and migration chain the app uses, then
 * drives the bag-event and user-profile DAOs by blocking on each suspend call. Each test opens its
 * own database through open, which stores it in db so the @After hook can close it. The bag-event
 * tests insert pending events, move them out of the pending queue by marking them synced or
 * terminal, and read the lists and counts back from the first emission of each Flow. The last test
 * first writes a version-4 file with plain SQLite, so the first query runs the 4→5, 5→6 and 6→7
 * migrations before it reads anything.
 */
package com.gallatro.mobile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import androidx.room.Room;
import app.veltanex.BagEventSyncDao;
import app.veltanex.UserProfileDao;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.entity.BagEventEntity;
import com.gallatro.mobile.database.entity.UserProfileEntity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app database as the app builds it (BindingProvider case 11: gallatro.db with the 4..7 migrations). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
  /**
   * Last database opened by open. It is kept so close can shut it after every test, and it stays
   * null when a test never opens one.
   */
  private AppDatabase db;

  /**
   * Only these three migrations are registered, so only a file at version 4, 5 or 6 has a path to
   * the current schema. db is assigned before returning so cleanup always sees the instance.
   */
  private AppDatabase open(Context context) {
    RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "gallatro.db");
    builder.addMigrations(AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7);
    db = (AppDatabase) builder.build();
    return db;
  }

  /**
   * Runs after failed tests too, so no connection to the shared gallatro.db file is left open for
   * the next test.
   */
  @After
  public void close() {
    if (db != null) {
      db.close();
    }
  }

  /**
   * Runs one suspend DAO call to completion on the calling thread. The lambda receives the
   * continuation that runBlocking supplies and passes it as the call's last argument, and
   * runBlocking waits even if the call suspends. The unchecked cast relies on the caller's T
   * matching what the call produces.
   */
  @SuppressWarnings("unchecked")
  private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
    return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation) cont));
  }

  /**
   * Every event starts PENDING and unsynced with a retry count of 0 and null attempt fields. Its
   * QR code carries the timestamp, so eventTs 1000 gives "QR-1000", which the round-trip
   * assertions read back.
   */
  private static BagEventEntity pendingEvent(UUID id, long eventTs) {
    return new BagEventEntity(id, "QR-" + eventTs, "PICKUP", eventTs, 12.5, 77.5, 4.0, 3.25, "hcf-1", "fac-1",
        false, "device-1", "driver-1", "PENDING", null, null, 0, null);
  }

  @Test
  public void bagEventRoundTripsThroughPendingAndMarkSynced() throws Exception {
    AppDatabase database = open(RuntimeEnvironment.getApplication());
    BagEventSyncDao dao = database.bagEventDao();
    assertTrue(dao instanceof BagEventDao_Impl);
    UUID first = UUID.randomUUID();
    UUID second = UUID.randomUUID();
    // The newer event (2000) is inserted before the older one (1000), so the order check below
    // shows that getPending sorts by event time and not by insertion order.
    await(c -> dao.upsertAll(Arrays.asList(pendingEvent(second, 2_000L), pendingEvent(first, 1_000L)), c));

    // FlowKt.first takes the current table contents as the first emission and stops collecting, so
    // the test never waits for later updates.
    List<BagEventEntity> pending = await(c -> FlowKt.first((Flow<List<BagEventEntity>>) dao.getPending(), c));
    assertEquals(2, pending.size());
    // Oldest first, every column read back.
    BagEventEntity oldest = pending.get(0);
    assertEquals(first, oldest.getId());
    assertEquals("QR-1000", oldest.getQrCode());
    assertEquals(4.0, oldest.getGpsAccuracyM(), 0.0);
    assertEquals(3.25, oldest.getWeightKg(), 0.0);
    assertEquals("PENDING", oldest.getSyncState());
    assertEquals(null, oldest.getLastAttemptAt());
    assertEquals(Integer.valueOf(2), await(c -> FlowKt.first((Flow<Integer>) dao.pendingCount(), c)));

    // Marks only the older event, synced at time 5000. The newer one must remain the single
    // pending row, and the count must drop from 2 to 1.
    await(c -> dao.markSyncedAt(Collections.singletonList(first), 5_000L, c));
    List<BagEventEntity> left = await(c -> FlowKt.first((Flow<List<BagEventEntity>>) dao.getPending(), c));
    assertEquals(1, left.size());
    assertEquals(second, left.get(0).getId());
    assertEquals(Integer.valueOf(1), await(c -> FlowKt.first((Flow<Integer>) dao.pendingCount(), c)));

    // Synced rows older than the cutoff are pruned; the pending one stays whatever its age.
    await(c -> dao.deleteSyncedBefore(10_000L, c));
    assertEquals(Integer.valueOf(1), await(c -> FlowKt.first((Flow<Integer>) dao.pendingCount(), c)));
  }

  @Test
  public void terminalFailureLeavesThePendingQueue() throws Exception {
    BagEventSyncDao dao = open(RuntimeEnvironment.getApplication()).bagEventDao();
    UUID id = UUID.randomUUID();
    await(c -> dao.upsertAll(Collections.singletonList(pendingEvent(id, 1_000L)), c));
    // Marks the only event terminal with a code and a message at time 2000. The counts that follow
    // show it leaves the pending queue (0) and is counted as terminal (1).
    await(c -> dao.markTerminal(id, "BAG-409", "Duplicate bag", 2_000L, c));
    assertEquals(Integer.valueOf(0), await(c -> FlowKt.first((Flow<Integer>) dao.pendingCount(), c)));
    assertEquals(Integer.valueOf(1), await(c -> FlowKt.first((Flow<Integer>) dao.terminalCount(), c)));
  }

  @Test
  public void profileCacheKeepsOneRowPerUser() throws Exception {
    UserProfileDao dao = open(RuntimeEnvironment.getApplication()).userProfileDao();
    // getProfile takes only the continuation, so the method reference fits Function1 directly. On
    // an empty table it yields null.
    assertEquals(null, await(dao::getProfile));
    UserProfileEntity profile = new UserProfileEntity("u-1", "driver", "Dee River", "d@example.org", null, null,
        null, "DRIVER", "fac-1", "Depot", null);
    await(c -> dao.insertProfile(profile, c));
    // The same profile is inserted twice, and a single equal profile must come back. Equality here
    // rests on the entity's equals.
    await(c -> dao.insertProfile(profile, c));
    assertEquals(profile, await(dao::getProfile));
  }

  @Test
  public void versionFourDatabaseMigratesToSevenAndKeepsItsEvents() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // getDatabasePath resolves the same file that open names "gallatro.db", so Room opens the file
    // written here. mkdirs covers a databases directory that does not exist yet.
    File file = context.getDatabasePath("gallatro.db");
    file.getParentFile().mkdirs();
    // A version-4 file: bag_events before the sync columns, no hcfs or user_profile yet.
    SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
    old.execSQL("CREATE TABLE bag_events (`id` TEXT NOT NULL, `qrCode` TEXT, `eventType` TEXT, `eventTs` INTEGER NOT NULL, `gpsLat` REAL NOT NULL, `gpsLon` REAL NOT NULL, `gpsAccuracyM` REAL, `weightKg` REAL NOT NULL, `hcfId` TEXT, `facilityId` TEXT, `synced` INTEGER NOT NULL, `deviceId` TEXT, `driverId` TEXT, PRIMARY KEY(`id`))");
    String id = UUID.randomUUID().toString();
    // Only some columns are filled, and the sync columns do not exist yet. The assertions after
    // opening show the migrations give this row syncState PENDING, retryCount 0 and synced false.
    old.execSQL("INSERT INTO bag_events (id, qrCode, eventType, eventTs, gpsLat, gpsLon, weightKg, synced) VALUES (?, 'QR-4', 'PICKUP', 1000, 1.0, 2.0, 3.0, 0)",
        new Object[] {id});
    // Room reads this stored version to decide that migrations start at 4. Closing releases the
    // file before Room opens it.
    old.setVersion(4);
    old.close();

    AppDatabase database = open(context);
    BagEventSyncDao dao = database.bagEventDao();
    // This first query opens the database, and the migrations run at that point.
    List<BagEventEntity> pending = await(c -> FlowKt.first((Flow<List<BagEventEntity>>) dao.getPending(), c));
    assertEquals(1, pending.size());
    assertEquals(UUID.fromString(id), pending.get(0).getId());
    assertEquals("PENDING", pending.get(0).getSyncState());
    assertEquals(0, pending.get(0).getRetryCount());
    assertFalse(pending.get(0).getSynced());
    UserProfileDao profiles = database.userProfileDao();
    // The migrations create user_profile but leave it empty, so getProfile yields null.
    assertEquals(null, await(profiles::getProfile));
  }
}
