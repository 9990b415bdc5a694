/*
 * Stores health-facility rows in the hcfs table through Room. upsertAll writes a list inside a
 * transaction, and getAll exposes every row sorted by name as a Flow that re-queries on each
 * change to hcfs. Both go through DatabaseTask, the helper class BagEventDao_Impl also uses, told
 * apart by the integer selector. The static accessors let that task reach this DAO's database and
 * insertion adapter.
 */
package com.gallatro.mobile.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.veltanex.HcfDao;
import app.veltanex.HcfInsertAdapter;

import com.gallatro.mobile.database.entity.HcfEntity;

import vision.detector.DatabaseTask;


import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;

import androidx.room.CoroutinesRoom;

/**
 * The insertion adapter is built once per instance, and writes run through CoroutinesRoom.execute on __db.
 */
public final class HcfDao_Impl implements HcfDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HcfEntity> __insertionAdapterOfHcfEntity;

  public HcfDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHcfEntity = new HcfInsertAdapter(__db, 0);
  }

  // Static accessors used by the generated adapters and callables.
  public static RoomDatabase getDb(HcfDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(HcfDao_Impl impl) {
    return impl.__insertionAdapterOfHcfEntity;
  }

  public Object upsertAll(final List<HcfEntity> hcfs,
      final Continuation<? super kotlin.Unit> $completion) {
    // Selector 2 makes DatabaseTask write the list through the insertion adapter.
    return CoroutinesRoom.execute(__db, true, new DatabaseTask(this, 2, hcfs), $completion);
  }

  public Flow getAll() {
    final String _sql = "SELECT * FROM hcfs ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing hcfs as the observed table makes the Flow emit a fresh, name-sorted list after each
    // write to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"hcfs"}, new DatabaseTask(this, 3, _statement));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
