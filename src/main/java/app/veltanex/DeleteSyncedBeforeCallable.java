/*
 * Runs the dao's delete-synced-before statement in a transaction, with the given timestamp bound
 * as its only parameter, and returns Unit.
 */
package app.veltanex;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class DeleteSyncedBeforeCallable implements Callable {

    public final BagEventDao_Impl dao;

    public final long timestamp;

    public DeleteSyncedBeforeCallable(BagEventDao_Impl dao, long timestamp) {
        this.dao = dao;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = BagEventDao_Impl.getDeleteSyncedBeforeStatement(this.dao).acquire();
        // The cutoff binds as a 64-bit integer at index 1; which rows it removes depends on the
        // statement's SQL.
        statement.bindLong(1, this.timestamp);
        try {
            BagEventDao_Impl.getDb(this.dao).beginTransaction();
            try {
                // A failure skips setTransactionSuccessful, so endTransaction rolls back, and the
                // outer finally releases the borrowed statement in either case.
                statement.executeUpdateDelete();
                BagEventDao_Impl.getDb(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                BagEventDao_Impl.getDb(this.dao).endTransaction();
            }
        } finally {
            BagEventDao_Impl.getDeleteSyncedBeforeStatement(this.dao).release(statement);
        }
    }
}
