/*
 * Room DAO implementation for user_profile. Writes go through an insertion adapter that binds all
 * eleven columns as strings, and reads map the first row back into a UserProfileEntity. Both
 * methods are suspend functions run through CoroutinesRoom: the insert runs inside a transaction,
 * and the read runs off the calling thread with cancellation support.
 */
package com.gallatro.mobile.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.veltanex.UserProfileDao;

import com.gallatro.mobile.database.entity.UserProfileEntity;

import vision.detector.DatabaseTask;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

/**
 * The cached profile of the signed-in user: one row of user_profile. insertProfile replaces the
 * row with the same id (DatabaseTask kind 4); getProfile reads the first row or null.
 */
public final class UserProfileDao_Impl implements UserProfileDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  public UserProfileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and reuses it. INSERT OR REPLACE deletes any row with
    // the same id before inserting, so fields left null become null rather than keeping their old
    // values.
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile` (`id`,`username`,`fullName`,`email`,`phone`,`gender`,`dob`,`role`,`facilityId`,`facilityName`,`profilePhotoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 11 follow the column list in createQuery.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserProfileEntity entity) {
        final String[] values = {entity.id, entity.username, entity.fullName, entity.email, entity.phone,
            entity.gender, entity.dob, entity.role, entity.facilityId, entity.facilityName, entity.profilePhotoUrl};
        for (int i = 0; i < values.length; i++) {
          // Null fields are bound as SQL NULL, so a null id violates the NOT NULL primary key and
          // makes the insert fail.
          if (values[i] == null) {
            statement.bindNull(i + 1);
          } else {
            statement.bindString(i + 1, values[i]);
          }
        }
      }
    };
  }

  @Override
  public Object insertProfile(final UserProfileEntity user, final Continuation $completion) {
    // Passing true runs the task inside a transaction; the outcome reaches the caller through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new DatabaseTask(this, 4, user), $completion);
  }

  @Override
  public Object getProfile(final Continuation $completion) {
    // With more than one row, LIMIT 1 without ORDER BY returns whichever row SQLite reads first.
    final String _sql = "SELECT * FROM user_profile LIMIT 1";
    // The query takes zero bind arguments; the pooled statement is released in the finally block
    // after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which can abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields null rather than an exception.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Columns are looked up by name, so their order in the table does not matter; a missing
          // column throws IllegalArgumentException.
          return new UserProfileEntity(text(_cursor, "id"), text(_cursor, "username"),
              text(_cursor, "fullName"), text(_cursor, "email"), text(_cursor, "phone"),
              text(_cursor, "gender"), text(_cursor, "dob"), text(_cursor, "role"),
              text(_cursor, "facilityId"), text(_cursor, "facilityName"), text(_cursor, "profilePhotoUrl"));
        } finally {
          // The cursor is closed and the statement released on every path, including the early
          // null return.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private static String text(final Cursor cursor, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // SQL NULL values map explicitly to Java null.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is bound and read as plain strings.
    return Collections.emptyList();
  }
}
