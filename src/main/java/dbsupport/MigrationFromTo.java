/*
 * Room migration whose SQL depends on kind, not on the start and end versions passed to the
 * parent. Each kind must be paired with its matching versions, because migrate never compares
 * them. Every step only adds columns or tables, so existing rows stay in place.
 */
package dbsupport;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The single-step schema migrations of AppDatabase; kind picks the step (0: 4 to 5, 1: 5 to 6,
 * 2: 6 to 7).
 */
public final class MigrationFromTo extends Migration {
    /**
     * Any value other than 0 or 1 takes the user_profile branch.
     */
    public final int kind;

    public MigrationFromTo(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                // Sync bookkeeping: a row is PENDING until acknowledged, TERMINAL once rejected.
                db.execSQL("ALTER TABLE bag_events ADD COLUMN syncState TEXT NOT NULL DEFAULT 'PENDING'");
                db.execSQL("ALTER TABLE bag_events ADD COLUMN lastErrorCode TEXT");
                db.execSQL("ALTER TABLE bag_events ADD COLUMN lastErrorMessage TEXT");
                // As with syncState, the NOT NULL column has a default so SQLite can add it to a
                // table that already holds rows; existing events start with retryCount 0.
                db.execSQL("ALTER TABLE bag_events ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE bag_events ADD COLUMN lastAttemptAt INTEGER");
                return;
            case 1:
                // IF NOT EXISTS keeps the step from failing when the table is already present.
                // Only id, name and approved are NOT NULL, and the table starts empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `hcfs` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT, `phone` TEXT, `latitude` REAL, `longitude` REAL, `approved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                return;
            default:
                // The profile cache (user_profile) arrives in this step, empty; it is refetched
                // after sign-in.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `username` TEXT, `fullName` TEXT, `email` TEXT, `phone` TEXT, `gender` TEXT, `dob` TEXT, `role` TEXT, `facilityId` TEXT, `facilityName` TEXT, `profilePhotoUrl` TEXT, PRIMARY KEY(`id`))");
                return;
        }
    }
}
