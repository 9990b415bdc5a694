/*
 * Provides the open helper Room asks BagEventTestDatabase for. On first open it creates bag_events
 * from CREATE_BAG_EVENTS at version 7, it tracks invalidation for that one table, and
 * clearAllTables empties it.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The open helper of BagEventTestDatabase: creates bag_events on first open. */
public final class BagEventTestDatabase_Impl extends BagEventTestDatabase {
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The version is 7 to match the schema the create statement writes. onUpgrade does nothing, so
    // only a freshly created database gets the table.
    SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(7) {
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL(CREATE_BAG_EVENTS);
      }

      @Override
      public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "bag_events");
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bag_events");
  }
}
