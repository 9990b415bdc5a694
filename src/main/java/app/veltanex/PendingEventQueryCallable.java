/*
 * Runs a prepared Room query against the dao's database and maps the cursor into a result chosen
 * by mode: a list of BagEventEntity, an Integer from the first column, or a single BagEventEntity
 * or null. Each path closes its cursor in a finally block. Only the single-entity path releases
 * the query inside call(). The list and count modes can therefore run the same query again on
 * later calls, and their query is released in finalize.
 */
package app.veltanex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.entity.BagEventEntity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.DatabaseConverters;

public final class PendingEventQueryCallable implements Callable {

    // 0: event list, 1 and 2: single count, otherwise a single event
    public final int mode;

    public final BagEventDao_Impl dao;

    /**
     * The query arrives already bound; call() only runs it and never binds parameters itself.
     */
    public final RoomSQLiteQuery query;

    public PendingEventQueryCallable(BagEventDao_Impl dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // DBUtil.query runs the query on the dao's database and returns a cursor that this
                // method owns and must close.
                Cursor query2 = DBUtil.query(BagEventDao_Impl.getDb(this.dao), roomSQLiteQuery, false);
                try {
                    // Column positions are looked up by name once per call, so the mapping does
                    // not depend on the SELECT's column order. A missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "qrCode");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "eventType");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "eventTs");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "gpsLat");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "gpsLon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "gpsAccuracyM");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "weightKg");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "hcfId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "facilityId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "synced");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "deviceId");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "driverId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "syncState");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "lastErrorCode");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "lastErrorMessage");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "retryCount");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "lastAttemptAt");
                    // The list is presized to the cursor's row count and filled in cursor order.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // returns false after the last.
                    while (query2.moveToNext()) {
                        String idString = query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow);
                        DatabaseConverters databaseConverters = BagEventDao_Impl.getDatabaseConverters(this.dao);
                        // getClass() serves only as a non-null check on the converter; the UUID
                        // parse itself is done inline below.
                        databaseConverters.getClass();
                        // A NULL id stays null. Any other text goes to UUID.fromString, which
                        // throws IllegalArgumentException when the text is not a UUID; that aborts
                        // the whole read, though the finally still closes the cursor.
                        UUID uuid = idString != null ? UUID.fromString(idString) : null;
                        // Every nullable text column is tested with isNull first, so SQL NULL
                        // reaches the entity as null rather than as text.
                        String qrCode = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                        String eventType = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        // eventTs, gpsLat, gpsLon and weightKg are read as primitives with no NULL
                        // check, matching the non-null binds used when a row is written.
                        long eventTs = query2.getLong(columnIndexOrThrow4);
                        double gpsLat = query2.getDouble(columnIndexOrThrow5);
                        double gpsLon = query2.getDouble(columnIndexOrThrow6);
                        // gpsAccuracyM keeps NULL as a null Double, so an unknown accuracy stays
                        // distinct from 0.0.
                        Double gpsAccuracyM = query2.isNull(columnIndexOrThrow7) ? null : Double.valueOf(query2.getDouble(columnIndexOrThrow7));
                        double weightKg = query2.getDouble(columnIndexOrThrow8);
                        String hcfId = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String facilityId = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        int syncedColumn = columnIndexOrThrow11;
                        // A stored 1 becomes true and a stored 0 becomes false; any other nonzero
                        // integer also reads as true.
                        boolean synced = query2.getInt(syncedColumn) != 0;
                        int deviceIdColumn = columnIndexOrThrow12;
                        String deviceId = query2.isNull(deviceIdColumn) ? null : query2.getString(deviceIdColumn);
                        int driverIdColumn = columnIndexOrThrow13;
                        String driverId = query2.isNull(driverIdColumn) ? null : query2.getString(driverIdColumn);
                        int syncStateColumn = columnIndexOrThrow14;
                        String syncState = query2.isNull(syncStateColumn) ? null : query2.getString(syncStateColumn);
                        int lastErrorCodeColumn = columnIndexOrThrow15;
                        String lastErrorCode = query2.isNull(lastErrorCodeColumn) ? null : query2.getString(lastErrorCodeColumn);
                        int lastErrorMessageColumn = columnIndexOrThrow16;
                        String lastErrorMessage = query2.isNull(lastErrorMessageColumn) ? null : query2.getString(lastErrorMessageColumn);
                        int retryCountColumn = columnIndexOrThrow17;
                        // retryCount is read as an int with no NULL check.
                        int retryCount = query2.getInt(retryCountColumn);
                        int lastAttemptAtColumn = columnIndexOrThrow18;
                        // Arguments follow the same eighteen-column order the insert adapter
                        // writes. NULL in lastAttemptAt gives a null Long, while a stored 0 gives
                        // Long 0.
                        arrayList.add(new BagEventEntity(uuid, qrCode, eventType, eventTs, gpsLat, gpsLon, gpsAccuracyM, weightKg, hcfId, facilityId, synced, deviceId, driverId, syncState, lastErrorCode, lastErrorMessage, retryCount, query2.isNull(lastAttemptAtColumn) ? null : Long.valueOf(query2.getLong(lastAttemptAtColumn))));
                        // These assignments put back the values the locals already hold, so every
                        // row is read with the same column positions.
                        columnIndexOrThrow14 = syncStateColumn;
                        columnIndexOrThrow11 = syncedColumn;
                        columnIndexOrThrow12 = deviceIdColumn;
                        columnIndexOrThrow13 = driverIdColumn;
                        columnIndexOrThrow18 = lastAttemptAtColumn;
                        columnIndexOrThrow16 = lastErrorMessageColumn;
                        columnIndexOrThrow17 = retryCountColumn;
                        columnIndexOrThrow15 = lastErrorCodeColumn;
                    }
                    // An empty result gives an empty list, never null.
                    return arrayList;
                } finally {
                    // Closing the cursor in finally frees it even when a row fails to map. The
                    // query itself stays unreleased here.
                    query2.close();
                }
            case 1:
                // Modes 1 and 2 read column 0 of the first row; a row holding 7 gives Integer 7,
                // while an empty result or a NULL value gives null rather than 0.
                Cursor query3 = DBUtil.query(BagEventDao_Impl.getDb(this.dao), this.query, false);
                try {
                    return (query3.moveToFirst() && !query3.isNull(0)) ? Integer.valueOf(query3.getInt(0)) : null;
                } finally {
                    query3.close();
                }
            case 2:
                Cursor query4 = DBUtil.query(BagEventDao_Impl.getDb(this.dao), this.query, false);
                try {
                    return (query4.moveToFirst() && !query4.isNull(0)) ? Integer.valueOf(query4.getInt(0)) : null;
                } finally {
                    query4.close();
                }
            default:
                // Uses the same name-based column lookup as mode 0, but maps only the first row.
                Cursor query5 = DBUtil.query(BagEventDao_Impl.getDb(this.dao), this.query, false);
                try {
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query5, "qrCode");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query5, "eventType");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query5, "eventTs");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query5, "gpsLat");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query5, "gpsLon");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query5, "gpsAccuracyM");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query5, "weightKg");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query5, "hcfId");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query5, "facilityId");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query5, "synced");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query5, "deviceId");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query5, "driverId");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query5, "syncState");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query5, "lastErrorCode");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query5, "lastErrorMessage");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query5, "retryCount");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query5, "lastAttemptAt");
                    // With no row the result is null; the finally still closes the cursor and
                    // releases the query.
                    if (!query5.moveToFirst()) {
                        return null;
                    }
                    String idString = query5.isNull(columnIndexOrThrow19) ? null : query5.getString(columnIndexOrThrow19);
                    BagEventDao_Impl.getDatabaseConverters(this.dao).getClass();
                    // The id is parsed as in the list mode, so malformed text throws here as well.
                    UUID uuid = idString != null ? UUID.fromString(idString) : null;
                    return new BagEventEntity(uuid, query5.isNull(columnIndexOrThrow20) ? null : query5.getString(columnIndexOrThrow20), query5.isNull(columnIndexOrThrow21) ? null : query5.getString(columnIndexOrThrow21), query5.getLong(columnIndexOrThrow22), query5.getDouble(columnIndexOrThrow23), query5.getDouble(columnIndexOrThrow24), query5.isNull(columnIndexOrThrow25) ? null : Double.valueOf(query5.getDouble(columnIndexOrThrow25)), query5.getDouble(columnIndexOrThrow26), query5.isNull(columnIndexOrThrow27) ? null : query5.getString(columnIndexOrThrow27), query5.isNull(columnIndexOrThrow28) ? null : query5.getString(columnIndexOrThrow28), query5.getInt(columnIndexOrThrow29) != 0, query5.isNull(columnIndexOrThrow30) ? null : query5.getString(columnIndexOrThrow30), query5.isNull(columnIndexOrThrow31) ? null : query5.getString(columnIndexOrThrow31), query5.isNull(columnIndexOrThrow32) ? null : query5.getString(columnIndexOrThrow32), query5.isNull(columnIndexOrThrow33) ? null : query5.getString(columnIndexOrThrow33), query5.isNull(columnIndexOrThrow34) ? null : query5.getString(columnIndexOrThrow34), query5.getInt(columnIndexOrThrow35), query5.isNull(columnIndexOrThrow36) ? null : Long.valueOf(query5.getLong(columnIndexOrThrow36)));
                } finally {
                    query5.close();
                    // This is the only mode that releases its query inside call().
                    this.query.release();
                }
        }
    }

    /**
     * Modes 0 to 2 release their query when the callable is finalized, since their call() never
     * does. The single-entity mode has already released it, so only the superclass finalizer runs.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
