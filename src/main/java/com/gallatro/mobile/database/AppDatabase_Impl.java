/*
 * Room database implementation: creates and validates the three tables, builds the SQLite open
 * helper, tracks table changes for observers, and creates one DAO per table lazily. When the
 * database opens, Room compares the stored identity hash with the one passed to RoomOpenHelper. It
 * then creates the tables, runs migrations, or validates the schema against the expected
 * TableInfo. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.gallatro.mobile.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.veltanex.BagEventSyncDao;
import app.veltanex.HcfDao;
import app.veltanex.UserProfileDao;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.dao.HcfDao_Impl;
import com.gallatro.mobile.database.dao.UserProfileDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase, found by Room.databaseBuilder by its name. Schema
 * version 7: bag_events (with the sync columns of MIGRATION_4_5), hcfs (MIGRATION_5_6) and
 * user_profile (MIGRATION_6_7). The CREATE statements, the expected TableInfo in
 * onValidateSchema and the migrations must describe the same columns.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked fast path in bagEventDao sees a fully constructed DAO that was
   * published under the lock.
   */
  private volatile BagEventSyncDao _bagEventSyncDao;

  private volatile HcfDao _hcfDao;

  private volatile UserProfileDao _userProfileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(7) sets the schema version; a database with a lower stored version makes Room run
    // the registered migrations from that version up to 7. The two strings passed after the
    // delegate are the identity hash and the legacy hash that Room checks against the hash stored
    // in the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Types, nullability and defaults here must match onValidateSchema exactly. syncState
        // defaults to 'PENDING' and retryCount to 0, so inserts that omit those columns still
        // satisfy NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bag_events` (`id` TEXT NOT NULL, `qrCode` TEXT, `eventType` TEXT, `eventTs` INTEGER NOT NULL, `gpsLat` REAL NOT NULL, `gpsLon` REAL NOT NULL, `gpsAccuracyM` REAL, `weightKg` REAL NOT NULL, `hcfId` TEXT, `facilityId` TEXT, `synced` INTEGER NOT NULL, `deviceId` TEXT, `driverId` TEXT, `syncState` TEXT NOT NULL DEFAULT 'PENDING', `lastErrorCode` TEXT, `lastErrorMessage` TEXT, `retryCount` INTEGER NOT NULL DEFAULT 0, `lastAttemptAt` INTEGER, PRIMARY KEY(`id`))");
        // In hcfs only id, name and approved are NOT NULL; address fields, phone and both
        // coordinates may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hcfs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT, `phone` TEXT, `latitude` REAL, `longitude` REAL, `approved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every user_profile column except id is nullable TEXT, which matches the all-string
        // binding in UserProfileDao_Impl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `username` TEXT, `fullName` TEXT, `email` TEXT, `phone` TEXT, `gender` TEXT, `dob` TEXT, `role` TEXT, `facilityId` TEXT, `facilityName` TEXT, `profilePhotoUrl` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `bag_events`");
        db.execSQL("DROP TABLE IF EXISTS `hcfs`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        // Listeners receive onDestructiveMigration only after all three tables have been dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a brand-new database, so callbacks can write
        // into tables that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database must be stored and the invalidation tracker set up before user callbacks
        // run, so queries issued from onOpen callbacks find a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations run; none of the three tables
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // A capacity of 18 matches the number of bag_events columns.
        final HashMap<String, TableInfo.Column> _columnsBagEvents = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are name, type affinity, NOT NULL, primary-key position (1 for id,
        // 0 for all others), default value as SQL text, and origin.
        _columnsBagEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("eventTs", new TableInfo.Column("eventTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("gpsLat", new TableInfo.Column("gpsLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("gpsLon", new TableInfo.Column("gpsLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("gpsAccuracyM", new TableInfo.Column("gpsAccuracyM", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("weightKg", new TableInfo.Column("weightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("hcfId", new TableInfo.Column("hcfId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("facilityId", new TableInfo.Column("facilityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("driverId", new TableInfo.Column("driverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the SQL text 'PENDING' including its quotes, exactly as
        // written in the CREATE statement. A migration that adds this column with any other
        // default text fails validation.
        _columnsBagEvents.put("syncState", new TableInfo.Column("syncState", "TEXT", true, 0, "'PENDING'", TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("lastErrorCode", new TableInfo.Column("lastErrorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("lastErrorMessage", new TableInfo.Column("lastErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBagEvents.put("lastAttemptAt", new TableInfo.Column("lastAttemptAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBagEvents = new TableInfo("bag_events", _columnsBagEvents, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it exists in the file. Any difference in a column's type,
        // nullability, key position or default makes the equality check fail.
        final TableInfo _existingBagEvents = TableInfo.read(db, "bag_events");
        if (!_infoBagEvents.equals(_existingBagEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "bag_events(com.gallatro.mobile.database.entity.BagEventEntity).\n"
                  + " Expected:\n" + _infoBagEvents + "\n"
                  + " Found:\n" + _existingBagEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsHcfs = new HashMap<String, TableInfo.Column>(10);
        _columnsHcfs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHcfs.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHcfs = new TableInfo("hcfs", _columnsHcfs, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHcfs = TableInfo.read(db, "hcfs");
        if (!_infoHcfs.equals(_existingHcfs)) {
          return new RoomOpenHelper.ValidationResult(false, "hcfs(com.gallatro.mobile.database.entity.HcfEntity).\n"
                  + " Expected:\n" + _infoHcfs + "\n"
                  + " Found:\n" + _existingHcfs);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(11);
        _columnsUserProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The ten non-key user_profile columns are identical nullable TEXT columns, so a loop adds
        // them; a column with another type or nullability needs its own put.
        for (String _name : new String[] {"username", "fullName", "email", "phone", "gender", "dob", "role", "facilityId", "facilityName", "profilePhotoUrl"}) {
          _columnsUserProfile.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserProfile = TableInfo.read(db, "user_profile");
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile(com.gallatro.mobile.database.entity.UserProfileEntity).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f0b8c1e2a7d4e6b9c3f1a0d8e2b7c4a", "a4c7b2e8d0a1f3c9b6e4d7a2e1c8b0f5");
    // The file name comes from the builder's configuration, and the factory creates the helper
    // that drives the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the tracker watches
    // only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bag_events", "hcfs", "user_profile");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bag_events`");
      _db.execSQL("DELETE FROM `hcfs`");
      _db.execSQL("DELETE FROM `user_profile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs; UserProfileDao_Impl
    // reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BagEventSyncDao.class, BagEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HcfDao.class, HcfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations exist, so any version upgrade relies on
    // migrations registered on the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>(Arrays.asList());
  }

  @Override
  public BagEventSyncDao bagEventDao() {
    // Lazy creation with double-checked locking on the database instance: each DAO is built at
    // most once and then reused.
    if (_bagEventSyncDao != null) {
      return _bagEventSyncDao;
    } else {
      synchronized (this) {
        if (_bagEventSyncDao == null) {
          _bagEventSyncDao = new BagEventDao_Impl(this);
        }
        return _bagEventSyncDao;
      }
    }
  }

  @Override
  public HcfDao hcfDao() {
    // Same lazy pattern as bagEventDao; all three getters share the database lock, so first calls
    // to different DAOs wait on one another.
    if (_hcfDao != null) {
      return _hcfDao;
    } else {
      synchronized (this) {
        if (_hcfDao == null) {
          _hcfDao = new HcfDao_Impl(this);
        }
        return _hcfDao;
      }
    }
  }

  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized (this) {
        if (_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }
}
