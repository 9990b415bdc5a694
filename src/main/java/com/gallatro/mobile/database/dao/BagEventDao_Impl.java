/*
 * Stores bag events in the bag_events table through Room. Writes run as suspending calls inside a
 * transaction. Reads are either Flows that re-query whenever bag_events changes or a single lookup
 * by id. The SQL binding and row mapping live in helper callables and adapters that are
 * constructed with this DAO and an integer selector. They reach back into its private state
 * through the static accessors. applyServerResult runs the interface's default body inside
 * withTransaction, so its several updates commit or roll back together.
 */
package com.gallatro.mobile.database.dao;

import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.veltanex.ApplyServerResultFunction;
import app.veltanex.BagEventInsertAdapter;
import app.veltanex.BagEventSyncDao;
import app.veltanex.BagEventUpdateAdapter;
import app.veltanex.BagEventWriteTask;
import app.veltanex.DeleteEventCallable;
import app.veltanex.DeleteSyncedBeforeCallable;
import app.veltanex.MarkSyncedCallable;
import app.veltanex.PendingEventQueryCallable;
import app.veltanex.SqlStatementProvider;
import app.veltanex.StatusUpdateCallable;
import app.veltanex.TerminalBagFailure;

import com.gallatro.mobile.database.entity.BagEventEntity;

import daodefaults.BagEventSyncDaoDefaults;

import dbsupport.DatabaseConverters;

import vision.detector.DatabaseTask;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.CoroutinesRoom;

/**
 * Every write goes through CoroutinesRoom.execute on __db, and the prepared statements are created once per DAO
 * instance.
 */
public final class BagEventDao_Impl implements BagEventSyncDao {
  /**
   * Every query and write runs on this database; helpers reach it through getDb.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BagEventEntity> __insertionAdapterOfBagEventEntity;

  private final EntityDeletionOrUpdateAdapter<BagEventEntity> __updateAdapterOfBagEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfMarkTerminal;

  private final SharedSQLiteStatement __preparedStmtOfRetryTerminal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedBefore;

  /**
   * findById uses this instance to turn a UUID into the string stored in the id column, and the
   * helpers share it through getDatabaseConverters.
   */
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  public BagEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBagEventEntity = new BagEventInsertAdapter(this, __db);
    this.__updateAdapterOfBagEventEntity = new BagEventUpdateAdapter(this, __db);
    // One provider class backs all four statements, and only the integer picks which SQL it
    // supplies. The indexes must stay matched to the fields, or the getters below would hand out
    // the wrong statement.
    this.__preparedStmtOfMarkTerminal = new SqlStatementProvider(__db, 0);
    this.__preparedStmtOfRetryTerminal = new SqlStatementProvider(__db, 1);
    this.__preparedStmtOfDeleteById = new SqlStatementProvider(__db, 2);
    this.__preparedStmtOfDeleteSyncedBefore = new SqlStatementProvider(__db, 3);
  }

  // Static accessors used by the generated adapters and callables.
  public static Object callApplyServerResultDefault(BagEventDao_Impl impl, List syncedIds,
      List terminalFailures, long syncedAt, Continuation continuation) {
    // This bridge lets ApplyServerResultFunction call the private method below from outside the
    // class.
    return impl.applyServerResultDefault(syncedIds, terminalFailures, syncedAt, continuation);
  }

  public static DatabaseConverters getDatabaseConverters(BagEventDao_Impl impl) {
    return impl.__databaseConverters;
  }

  public static RoomDatabase getDb(BagEventDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(BagEventDao_Impl impl) {
    return impl.__insertionAdapterOfBagEventEntity;
  }

  public static SharedSQLiteStatement getDeleteByIdStatement(BagEventDao_Impl impl) {
    return impl.__preparedStmtOfDeleteById;
  }

  public static SharedSQLiteStatement getDeleteSyncedBeforeStatement(BagEventDao_Impl impl) {
    return impl.__preparedStmtOfDeleteSyncedBefore;
  }

  public static SharedSQLiteStatement getMarkTerminalStatement(BagEventDao_Impl impl) {
    return impl.__preparedStmtOfMarkTerminal;
  }

  public static SharedSQLiteStatement getRetryTerminalStatement(BagEventDao_Impl impl) {
    return impl.__preparedStmtOfRetryTerminal;
  }

  public static EntityDeletionOrUpdateAdapter getUpdateAdapter(BagEventDao_Impl impl) {
    return impl.__updateAdapterOfBagEventEntity;
  }

  // Runs the interface's default applyServerResult body inside the transaction.
  private Object applyServerResultDefault(List syncedIds, List terminalFailures, long syncedAt,
      Continuation continuation) {
    // Passes this DAO to the interface's default body, so the updates it issues go back through
    // this DAO's own methods inside the open transaction.
    return BagEventSyncDaoDefaults.applyServerResult(this, syncedIds, terminalFailures, syncedAt, continuation);
  }

  public Object upsert(final BagEventEntity event, final Continuation<? super Unit> $completion) {
    // upsert and update share BagEventWriteTask; the trailing 0 or 1 selects which adapter the
    // task uses.
    return CoroutinesRoom.execute(__db, true, new BagEventWriteTask(this, event, 0), $completion);
  }

  public Object update(final BagEventEntity event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new BagEventWriteTask(this, event, 1), $completion);
  }

  @Override
  public Object upsertAll(final List events,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new DatabaseTask(this, 1, events), $completion);
  }

  public Object markSynced(final List<UUID> ids, final Continuation<? super Unit> $completion) {
    // Stamps the rows with the current wall-clock time. If markSyncedAt suspends, the
    // COROUTINE_SUSPENDED marker is passed through so the caller resumes later. Otherwise its
    // result is replaced with Unit, for example when it returns a row count.
    Object result = markSyncedAt(ids, System.currentTimeMillis(), $completion);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }

  @Override
  public Object markSyncedAt(final List ids, final long nowMillis,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new MarkSyncedCallable(this, ids, nowMillis), $completion);
  }

  @Override
  public Object markRetryAttempt(final List ids, final long nowMillis,
      final String errorCode, final String errorMessage,
      final Continuation $completion) {
    // StatusUpdateCallable has two constructors. This one takes a list of ids plus an error code
    // and message for a retry; markTerminal below uses the one that takes a single UUID.
    return CoroutinesRoom.execute(__db, true, new StatusUpdateCallable(this, ids, nowMillis, errorCode, errorMessage), $completion);
  }

  @Override
  public Object markTerminal(final UUID id, final String errorCode, final String errorMessage,
      final long nowMillis, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new StatusUpdateCallable(this, errorCode, errorMessage, nowMillis, id), $completion);
  }

  public Object retryTerminal(final UUID id, final Continuation<? super Unit> $completion) {
    // retryTerminal and deleteById share DeleteEventCallable and differ only in the selector, 0
    // here and 1 there.
    return CoroutinesRoom.execute(__db, true, new DeleteEventCallable(this, id, 0), $completion);
  }

  @Override
  public Object applyServerResult(final List syncedIds,
      final List terminalFailures, final long syncedAt,
      final Continuation $completion) {
    final RoomDatabase database = __db;
    final ApplyServerResultFunction block =
        new ApplyServerResultFunction(this, syncedIds, terminalFailures, syncedAt);
    // Reuse the dispatcher of an enclosing transaction if there is one
    // Running on the enclosing dispatcher keeps a nested call inside the outer transaction instead
    // of opening a second one.
    return RoomDatabaseKt.withTransaction(database, block, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow getPending() {
    // Only rows that are both unsynced and PENDING are returned, oldest eventTs first, so sync
    // sends events in the order they happened.
    final String _sql = "SELECT * FROM bag_events WHERE synced = 0 AND syncState = 'PENDING' ORDER BY eventTs ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs outside a transaction. Because bag_events is listed as the observed table, any
    // write to it makes the Flow re-run this query and emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bag_events"}, new PendingEventQueryCallable(this, _statement, 0));
  }

  @Override
  public kotlinx.coroutines.flow.Flow pendingCount() {
    final String _sql = "SELECT COUNT(*) FROM bag_events WHERE synced = 0 AND syncState = 'PENDING'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same callable class as getPending, with selector 1 for reading a single count.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bag_events"}, new PendingEventQueryCallable(this, _statement, 1));
  }

  @Override
  public kotlinx.coroutines.flow.Flow terminalCount() {
    // Counts TERMINAL rows whether or not they are marked synced.
    final String _sql = "SELECT COUNT(*) FROM bag_events WHERE syncState = 'TERMINAL'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bag_events"}, new PendingEventQueryCallable(this, _statement, 2));
  }

  public Object findById(final UUID id,
      final Continuation<? super BagEventEntity> $completion) {
    final String _sql = "SELECT * FROM bag_events WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __databaseConverters.uuidToString(id);
    // If the converter gives null, SQL NULL is bound, and "id = NULL" matches no row in SQL.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PendingEventQueryCallable(this, _statement, 3), $completion);
  }

  public Object deleteById(final UUID id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteEventCallable(this, id, 1), $completion);
  }

  @Override
  public Object deleteSyncedBefore(final long cutoff, final Continuation $completion) {
    // The delete runs in a transaction through the prepared statement exposed by
    // getDeleteSyncedBeforeStatement.
    return CoroutinesRoom.execute(__db, true, new DeleteSyncedBeforeCallable(this, cutoff), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no type converters for Room to supply.
    return Collections.emptyList();
  }
}
