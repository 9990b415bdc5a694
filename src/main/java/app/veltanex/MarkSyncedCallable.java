/*
 * Marks a batch of events as synced in one UPDATE. For every id in the list it sets synced to 1
 * and syncState to SYNCED, clears the last error and records the given time as lastAttemptAt.
 */
package app.veltanex;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.codec.PlaceholderUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import converters.DatabaseConverters;

public final class MarkSyncedCallable implements Callable {

    public final BagEventDao_Impl dao;

    public final List ids;

    public final long timestamp;

    public MarkSyncedCallable(BagEventDao_Impl dao, List ids, long timestamp) {
        this.dao = dao;
        this.ids = ids;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("UPDATE bag_events SET synced = 1, syncState = 'SYNCED', lastErrorCode = NULL, lastErrorMessage = NULL, lastAttemptAt = ? WHERE id IN (");
        List list = this.ids;
        PlaceholderUtils.appendPlaceholders(list.size(), sb);
        sb.append(")");
        // The statement is compiled on each call rather than shared, because its placeholder count
        // depends on the list size.
        SupportSQLiteStatement statement = BagEventDao_Impl.getDb(this.dao).compileStatement(sb.toString());
        statement.bindLong(1, this.timestamp);
        // Parameter 1 is the timestamp, so ids start at index 2; with three ids they bind at 2, 3
        // and 4.
        int index = 2;
        for (Object uuid : list) {
            BagEventDao_Impl.getDatabaseConverters(this.dao).getClass();
            String idString = DatabaseConverters.uuidToString((UUID) uuid);
            if (idString == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, idString);
            }
            index++;
        }
        // The update runs in a transaction, so all listed rows change together or, if it throws,
        // none do.
        BagEventDao_Impl.getDb(this.dao).beginTransaction();
        try {
            statement.executeUpdateDelete();
            BagEventDao_Impl.getDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            BagEventDao_Impl.getDb(this.dao).endTransaction();
        }
    }
}
