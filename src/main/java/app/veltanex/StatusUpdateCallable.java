/*
 * Records an error code and message against bag_events rows inside a transaction. Mode 0 runs the
 * dao's mark-terminal statement for one id. Mode 1 builds an UPDATE that bumps retryCount and
 * stamps the attempt time for a list of ids still PENDING. Each constructor fixes the mode, so ids
 * holds a UUID in mode 0 and a List of UUIDs in mode 1.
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

public final class StatusUpdateCallable implements Callable {

    // 0: single event by id, 1: retry attempt for a list of ids
    public final int mode;

    public final BagEventDao_Impl dao;

    /**
     * Typed as Object because it carries either a single UUID or a List, depending on mode; call()
     * casts it to match.
     */
    public final Object ids;

    public final String errorCode;

    public final String errorMessage;

    public final long timestamp;

    /**
     * The argument order differs from the list constructor: code and message come before the
     * timestamp, and the id comes last.
     */
    public StatusUpdateCallable(BagEventDao_Impl dao, String errorCode, String errorMessage, long timestamp, UUID id) {
        this.mode = 0;
        this.dao = dao;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.timestamp = timestamp;
        this.ids = id;
    }

    public StatusUpdateCallable(BagEventDao_Impl dao, List ids, long timestamp, String errorCode, String errorMessage) {
        this.mode = 1;
        this.dao = dao;
        this.ids = ids;
        this.timestamp = timestamp;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                SupportSQLiteStatement statement = BagEventDao_Impl.getMarkTerminalStatement(this.dao).acquire();
                // The shared mark-terminal statement takes code, message, time and id at indices 1
                // to 4. A null code or message binds SQL NULL.
                String errorCode = this.errorCode;
                if (errorCode == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, errorCode);
                }
                String errorMessage = this.errorMessage;
                if (errorMessage == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, errorMessage);
                }
                statement.bindLong(3, this.timestamp);
                DatabaseConverters databaseConverters = BagEventDao_Impl.getDatabaseConverters(this.dao);
                databaseConverters.getClass();
                String idString = DatabaseConverters.uuidToString((UUID) this.ids);
                if (idString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, idString);
                }
                try {
                    BagEventDao_Impl.getDb(this.dao).beginTransaction();
                    try {
                        // A throw here skips setTransactionSuccessful, so endTransaction rolls
                        // back. The borrowed statement is released in the outer finally either
                        // way.
                        statement.executeUpdateDelete();
                        BagEventDao_Impl.getDb(this.dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        BagEventDao_Impl.getDb(this.dao).endTransaction();
                    }
                } finally {
                    BagEventDao_Impl.getMarkTerminalStatement(this.dao).release(statement);
                }
            default:
                // Compiled fresh because the IN list needs one placeholder per id. retryCount
                // grows by one in SQL itself, so no prior read of the row is needed.
                StringBuilder sb = new StringBuilder("UPDATE bag_events SET retryCount = retryCount + 1, lastAttemptAt = ?, lastErrorCode = ?, lastErrorMessage = ? WHERE id IN (");
                List<UUID> list = (List) this.ids;
                PlaceholderUtils.appendPlaceholders(list.size(), sb);
                // The PENDING condition leaves rows in any other syncState untouched, even when
                // their id is listed.
                sb.append(") AND syncState = 'PENDING'");
                SupportSQLiteStatement statement2 = BagEventDao_Impl.getDb(this.dao).compileStatement(sb.toString());
                statement2.bindLong(1, this.timestamp);
                String lastErrorCode = this.errorCode;
                if (lastErrorCode == null) {
                    statement2.bindNull(2);
                } else {
                    statement2.bindString(2, lastErrorCode);
                }
                String lastErrorMessage = this.errorMessage;
                if (lastErrorMessage == null) {
                    statement2.bindNull(3);
                } else {
                    statement2.bindString(3, lastErrorMessage);
                }
                // The first three parameters are time, code and message, so ids start at 4. With
                // two ids they bind at 4 and 5, giving five parameters in all.
                int index = 4;
                for (UUID uuid : list) {
                    BagEventDao_Impl.getDatabaseConverters(this.dao).getClass();
                    String uuidString = DatabaseConverters.uuidToString(uuid);
                    if (uuidString == null) {
                        statement2.bindNull(index);
                    } else {
                        statement2.bindString(index, uuidString);
                    }
                    index++;
                }
                // All listed rows are updated in one transaction, so either every matching row's
                // count rises by one or none does.
                BagEventDao_Impl.getDb(this.dao).beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    BagEventDao_Impl.getDb(this.dao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BagEventDao_Impl.getDb(this.dao).endTransaction();
                }
        }
    }
}
