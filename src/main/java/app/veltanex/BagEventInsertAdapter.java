/*
 * Turns one BagEventEntity into a row of bag_events for Room's insertion adapter: createQuery
 * gives the statement and bind fills its eighteen parameters in column order. The dao supplies
 * only the converter used for the id.
 */
package app.veltanex;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.entity.BagEventEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DatabaseConverters;

/**
 * Room's insertion adapter calls bind once per entity on the statement built from createQuery.
 */
public final class BagEventInsertAdapter extends EntityInsertionAdapter {

    public final BagEventDao_Impl dao;

    public BagEventInsertAdapter(BagEventDao_Impl dao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row replace that row instead
        // of failing. Placeholder n matches the nth column listed, so the indices in bind must
        // follow this order.
        return "INSERT OR REPLACE INTO `bag_events` (`id`,`qrCode`,`eventType`,`eventTs`,`gpsLat`,`gpsLon`,`gpsAccuracyM`,`weightKg`,`hcfId`,`facilityId`,`synced`,`deviceId`,`driverId`,`syncState`,`lastErrorCode`,`lastErrorMessage`,`retryCount`,`lastAttemptAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        BagEventEntity bagEventEntity = (BagEventEntity) value;
        DatabaseConverters databaseConverters = BagEventDao_Impl.getDatabaseConverters(this.dao);
        // getClass() throws a NullPointerException if the dao has no converter instance, before
        // the static conversion runs.
        databaseConverters.getClass();
        String idString = DatabaseConverters.uuidToString(bagEventEntity.getId());
        // A null converted id binds SQL NULL rather than text. Every nullable text column below
        // follows the same null-to-NULL rule.
        if (idString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idString);
        }
        if (bagEventEntity.getQrCode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, bagEventEntity.getQrCode());
        }
        if (bagEventEntity.getEventType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, bagEventEntity.getEventType());
        }
        // eventTs, gpsLat, gpsLon and weightKg bind as plain numbers, with no null branch.
        statement.bindLong(4, bagEventEntity.getEventTs());
        statement.bindDouble(5, bagEventEntity.getGpsLat());
        statement.bindDouble(6, bagEventEntity.getGpsLon());
        // gpsAccuracyM is nullable and is stored as NULL when absent, unlike the two coordinates.
        if (bagEventEntity.getGpsAccuracyM() == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, bagEventEntity.getGpsAccuracyM());
        }
        statement.bindDouble(8, bagEventEntity.getWeightKg());
        if (bagEventEntity.getHcfId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, bagEventEntity.getHcfId());
        }
        if (bagEventEntity.getFacilityId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, bagEventEntity.getFacilityId());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; the readers turn it back
        // with getInt != 0.
        statement.bindLong(11, bagEventEntity.getSynced() ? 1L : 0L);
        if (bagEventEntity.getDeviceId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, bagEventEntity.getDeviceId());
        }
        if (bagEventEntity.getDriverId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, bagEventEntity.getDriverId());
        }
        if (bagEventEntity.getSyncState() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, bagEventEntity.getSyncState());
        }
        if (bagEventEntity.getLastErrorCode() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, bagEventEntity.getLastErrorCode());
        }
        if (bagEventEntity.getLastErrorMessage() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, bagEventEntity.getLastErrorMessage());
        }
        statement.bindLong(17, bagEventEntity.getRetryCount());
        // A null lastAttemptAt binds NULL. Otherwise the boxed Long is unboxed and bound as an
        // integer.
        if (bagEventEntity.getLastAttemptAt() == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, bagEventEntity.getLastAttemptAt().longValue());
        }
    }
}
