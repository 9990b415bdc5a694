package app.session;

import androidx.room.RoomDatabase;

/**
 * A Room database holding only bag_events, for the DAO tests while AppDatabase_Impl is not in the
 * build. Its open helper is BagEventTestDatabase_Impl (Room finds it by name).
 */
public abstract class BagEventTestDatabase extends RoomDatabase {
  /** The bag_events table as schema 7 has it (the migrations add the sync columns). */
  static final String CREATE_BAG_EVENTS = "CREATE TABLE IF NOT EXISTS `bag_events` (`id` TEXT NOT NULL, "
      + "`qrCode` TEXT NOT NULL, `eventType` TEXT NOT NULL, `eventTs` INTEGER NOT NULL, `gpsLat` REAL NOT NULL, "
      + "`gpsLon` REAL NOT NULL, `gpsAccuracyM` REAL, `weightKg` REAL NOT NULL, `hcfId` TEXT, `facilityId` TEXT, "
      + "`synced` INTEGER NOT NULL, `deviceId` TEXT, `driverId` TEXT, `syncState` TEXT NOT NULL DEFAULT 'PENDING', "
      + "`lastErrorCode` TEXT, `lastErrorMessage` TEXT, `retryCount` INTEGER NOT NULL DEFAULT 0, "
      + "`lastAttemptAt` INTEGER, PRIMARY KEY(`id`))";
}
