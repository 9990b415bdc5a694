package vision.detector;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.PreferenceDao_Impl;

import app.collect.DisabledTrace;
import app.collect.Trace;
import app.collect.Tracing;
import app.collect.TracingFlags;
import app.transport.DetectorHolder;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.dao.HcfDao_Impl;
import com.gallatro.mobile.database.dao.UserProfileDao_Impl;
import com.gallatro.mobile.database.entity.HcfEntity;
import com.gallatro.mobile.database.entity.UserProfileEntity;

import errors.TaskException;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable for several jobs, chosen by kind. Kind 0 runs detection, 1 and 2 insert lists, 3
 * reads HCF rows and 4 inserts one profile. Any other kind reads one Long from a preference query.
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
                ((RoomSQLiteQuery) this.argument).t();
                return;
            case 5:
                ((RoomSQLiteQuery) this.argument).t();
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

    /**
     * Field roles are swapped here: argument holds the detector and target the image, and kind 0
     * in call() reads them that way.
     */
    public DatabaseTask(DetectorHolder detector, l8.a_2 image) {
        this.kind = 0;
        this.argument = detector;
        this.target = image;
    }

    @Override
    public final Object call() throws TaskException {
        switch (this.kind) {
            case 0:
                MobileVisionBase base = (DetectorHolder) this.argument;
                l8.a_2 image = (l8.a_2) this.target;
                HashMap allTraces = Trace.INSTANCES;
                Tracing.ensureLoaded();
                int tracingFlag = TracingFlags.value;
                Tracing.ensureLoaded();
                Trace trace;
                if (!Boolean.parseBoolean("")) {
                    trace = DisabledTrace.INSTANCE;
                } else {
                    HashMap traces = Trace.INSTANCES;
                    if (traces.get("detectorTaskWithResource#run") == null) {
                        traces.put("detectorTaskWithResource#run", new Trace("detectorTaskWithResource#run"));
                    }
                    trace = (Trace) traces.get("detectorTaskWithResource#run");
                }
                // The trace is closed on both paths. A close failure on the error path is attached
                // to the detection error rather than replacing it.
                trace.begin();
                List detections;
                try {
                    detections = base.detector.detect(image);
                } catch (Throwable th) {
                    try {
                        trace.close();
                    } catch (Throwable closeError) {
                        try {
                            // addSuppressed is reached by reflection and any failure there is
                            // ignored, so the original throwable is always rethrown.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                trace.close();
                return detections;
            case 1:
                BagEventDao_Impl bagEventDao_Impl = (BagEventDao_Impl) this.target;
                // endTransaction in finally rolls back unless setTransactionSuccessful ran, so a
                // failed insert writes no partial batch; kinds 2 and 4 work the same way.
                bagEventDao_Impl.__db.beginTransaction();
                try {
                    bagEventDao_Impl.__insertionAdapterOfBagEventEntity.e((List) this.argument);
                    bagEventDao_Impl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    bagEventDao_Impl.__db.endTransaction();
                }
            case 2:
                HcfDao_Impl hcfDao_Impl = (HcfDao_Impl) this.target;
                hcfDao_Impl.__db.beginTransaction();
                try {
                    hcfDao_Impl.__insertionAdapterOfHcfEntity.e((List) this.argument);
                    hcfDao_Impl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    hcfDao_Impl.__db.endTransaction();
                }
            case 3:
                Cursor cursor = DBUtil.query(((HcfDao_Impl) this.target).__db, (RoomSQLiteQuery) this.argument, false);
                try {
                    int idIndex = CursorUtil.b(cursor, "id");
                    int nameIndex = CursorUtil.b(cursor, "name");
                    int addressIndex = CursorUtil.b(cursor, "address");
                    int cityIndex = CursorUtil.b(cursor, "city");
                    int stateIndex = CursorUtil.b(cursor, "state");
                    int postalCodeIndex = CursorUtil.b(cursor, "postalCode");
                    int phoneIndex = CursorUtil.b(cursor, "phone");
                    int latitudeIndex = CursorUtil.b(cursor, "latitude");
                    int longitudeIndex = CursorUtil.b(cursor, "longitude");
                    int approvedIndex = CursorUtil.b(cursor, "approved");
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
            case 4:
                UserProfileDao_Impl userProfileDao_Impl = (UserProfileDao_Impl) this.target;
                userProfileDao_Impl.__db.beginTransaction();
                try {
                    userProfileDao_Impl.__insertionAdapterOfUserProfileEntity.f((UserProfileEntity) this.argument);
                    userProfileDao_Impl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    userProfileDao_Impl.__db.endTransaction();
                }
            default:
                Cursor preferenceCursor = DBUtil.query(((PreferenceDao_Impl) this.target).__db, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Yields null for no rows or a NULL first column, else that column as a Long.
                    return preferenceCursor.moveToFirst() && !preferenceCursor.isNull(0) ? Long.valueOf(preferenceCursor.getLong(0)) : null;
                } finally {
                    preferenceCursor.close();
                }
        }
    }
}
