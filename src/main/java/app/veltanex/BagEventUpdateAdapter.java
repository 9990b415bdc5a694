/*
 * Writes every column of a BagEventEntity back to its bag_events row through a Room UPDATE
 * statement, matching the row by id. createQuery supplies the SQL with 19 placeholders. bind fills
 * them in the same order as the SET list, then binds the id once more as the 19th parameter for
 * the WHERE clause. Callers acquire a statement from this adapter, bind it, execute it and release
 * it, as BagEventWriteTask does.
 */
package app.veltanex;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.entity.BagEventEntity;

import converters.DatabaseConverters;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BagEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BagEventDao_Impl dao;

    public BagEventUpdateAdapter(BagEventDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @java.lang.Override()
    public final void bind(SupportSQLiteStatement statement, java.lang.Object entity0) {
        // The cast throws ClassCastException if anything other than a BagEventEntity is passed in.
        BagEventEntity entity = (BagEventEntity) entity0;
        // The UUID is stored as text via DatabaseConverters, and a null result is written as SQL
        // NULL rather than failing.
        java.lang.String tmp = DatabaseConverters.uuidToString(entity.getId());
        if (tmp == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tmp);
        }
        if (entity.getQrCode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getQrCode());
        }
        if (entity.getEventType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEventType());
        }
        // eventTs, gpsLat, gpsLon and weightKg are bound with no null check, unlike the text
        // columns around them.
        statement.bindLong(4, entity.getEventTs());
        statement.bindDouble(5, entity.getGpsLat());
        statement.bindDouble(6, entity.getGpsLon());
        // gpsAccuracyM is the only coordinate value that is null-checked, so a missing accuracy is
        // stored as NULL while latitude and longitude always get a number.
        if (entity.getGpsAccuracyM() == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, entity.getGpsAccuracyM());
        }
        statement.bindDouble(8, entity.getWeightKg());
        if (entity.getHcfId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getHcfId());
        }
        if (entity.getFacilityId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getFacilityId());
        }
        // SQLite has no boolean type, so synced is stored as 1 or 0, for example true becomes 1.
        // The shared queries in SqlStatementProvider filter on synced = 0 and synced = 1.
        final int tmp_1 = entity.getSynced() ? 1 : 0;
        statement.bindLong(11, tmp_1);
        if (entity.getDeviceId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getDeviceId());
        }
        if (entity.getDriverId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getDriverId());
        }
        if (entity.getSyncState() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getSyncState());
        }
        if (entity.getLastErrorCode() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getLastErrorCode());
        }
        if (entity.getLastErrorMessage() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getLastErrorMessage());
        }
        // retryCount is bound directly, while lastAttemptAt is nullable and becomes NULL when
        // absent.
        statement.bindLong(17, entity.getRetryCount());
        if (entity.getLastAttemptAt() == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, entity.getLastAttemptAt());
        }
        // The id is bound a second time for the WHERE clause.
        final java.lang.String tmp_2 = DatabaseConverters.uuidToString(entity.getId());
        if (tmp_2 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, tmp_2);
        }
    }

    @java.lang.Override()
    public final java.lang.String createQuery() {
        // Each SET column's position must match its bind index above; reordering one without the
        // other writes values into the wrong columns. OR ABORT makes a constraint violation undo
        // this statement's changes and throw.
        return "UPDATE OR ABORT `bag_events` SET `id` = ?,`qrCode` = ?,`eventType` = ?,`eventTs` = ?,`gpsLat` = ?,`gpsLon` = ?,`gpsAccuracyM` = ?,`weightKg` = ?,`hcfId` = ?,`facilityId` = ?,`synced` = ?,`deviceId` = ?,`driverId` = ?,`syncState` = ?,`lastErrorCode` = ?,`lastErrorMessage` = ?,`retryCount` = ?,`lastAttemptAt` = ? WHERE `id` = ?";
    }
}
