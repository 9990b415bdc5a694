package vision.detector;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.dao.HcfDao_Impl;
import com.gallatro.mobile.database.entity.HcfEntity;


import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable for the DAO bodies, chosen by kind: 1 and 2 insert lists, 3
 * reads HCF rows. Any other kind reads one Long from a query on the RoomDatabase in target.
 */
public final class DatabaseTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Runs only once the task is collected. For the query kinds 3 and 5 it calls t() on the query
     * in argument instead of the default finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 3:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 5:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    public DatabaseTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                BagEventDao_Impl bagEventDao_Impl = (BagEventDao_Impl) this.target;
                // endTransaction in finally rolls back unless setTransactionSuccessful ran, so a
                // failed insert writes no partial batch; kinds 2 and 4 work the same way.
                BagEventDao_Impl.getDb(bagEventDao_Impl).beginTransaction();
                try {
                    BagEventDao_Impl.getInsertionAdapter(bagEventDao_Impl).insert((List) this.argument);
                    BagEventDao_Impl.getDb(bagEventDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BagEventDao_Impl.getDb(bagEventDao_Impl).endTransaction();
                }
            case 2:
                HcfDao_Impl hcfDao_Impl = (HcfDao_Impl) this.target;
                HcfDao_Impl.getDb(hcfDao_Impl).beginTransaction();
                try {
                    HcfDao_Impl.getInsertionAdapter(hcfDao_Impl).insert((List) this.argument);
                    HcfDao_Impl.getDb(hcfDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HcfDao_Impl.getDb(hcfDao_Impl).endTransaction();
                }
            case 3:
                Cursor cursor = DBUtil.query(HcfDao_Impl.getDb((HcfDao_Impl) this.target), (RoomSQLiteQuery) this.argument, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postalCode");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int approvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approved");
                    // Sized to the row count so the list does not regrow.
                    ArrayList entities = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns become null. approved is stored as an integer, where
                        // any non-zero value is true.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                        String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                        String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        boolean approved = cursor.getInt(approvedIndex) != 0;
                        entities.add(new HcfEntity(id, name, address, city, state, postalCode, phone, latitude, longitude, approved));
                    }
                    return entities;
                } finally {
                    // Closed in finally, so the cursor is released even when reading a row fails.
                    cursor.close();
                }
            default:
                Cursor preferenceCursor = DBUtil.query((androidx.room.RoomDatabase) this.target, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Yields null for no rows or a NULL first column, else that column as a Long.
                    return preferenceCursor.moveToFirst() && !preferenceCursor.isNull(0) ? Long.valueOf(preferenceCursor.getLong(0)) : null;
                } finally {
                    preferenceCursor.close();
                }
        }
    }
}
