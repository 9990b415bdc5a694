/*
 * Declares the Room database with its three DAO accessors and the schema migrations from version 4
 * up to version 7, one step per migration object.
 */
package com.gallatro.mobile.database;

import androidx.room.RoomDatabase;

import app.veltanex.BagEventSyncDao;
import app.veltanex.HcfDao;
import app.veltanex.UserProfileDao;

import dbsupport.Companion;
import dbsupport.MigrationFromTo;

public abstract class AppDatabase extends RoomDatabase {
  public static final dbsupport.Companion Companion = new dbsupport.Companion();
  /**
   * Room chains these single-step migrations, so a database at version 4 runs all three in order
   * to reach 7.
   */
  public static final androidx.room.migration.Migration MIGRATION_4_5 = new MigrationFromTo(4, 5, 0);
  public static final androidx.room.migration.Migration MIGRATION_5_6 = new MigrationFromTo(5, 6, 1);
  public static final androidx.room.migration.Migration MIGRATION_6_7 = new MigrationFromTo(6, 7, 2);

  public abstract BagEventSyncDao bagEventDao();

  public abstract HcfDao hcfDao();

  public abstract UserProfileDao userProfileDao();
}
