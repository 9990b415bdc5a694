/*
 * Runs one id-keyed write on bag_events inside a transaction: mode 0 uses the dao's retry-terminal
 * statement, and any other mode uses its delete-by-id statement. Both paths borrow a shared
 * prepared statement, bind the id as text to its single parameter and return Unit.
 */
package app.veltanex;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;

import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import converters.DatabaseConverters;

public final class DeleteEventCallable implements Callable {

    // selects which prepared statement call() runs
    public final int mode;

    public final BagEventDao_Impl dao;

    public final UUID id;

    /**
     * mode is stored as given, so any value other than 0 selects the delete path.
     */
    public DeleteEventCallable(BagEventDao_Impl dao, UUID id, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                SupportSQLiteStatement statement = BagEventDao_Impl.getRetryTerminalStatement(this.dao).acquire();
                // getClass() fails with a NullPointerException when the dao has no converter,
                // before the id is converted.
                BagEventDao_Impl.getDatabaseConverters(this.dao).getClass();
                String idString = DatabaseConverters.uuidToString(this.id);
                // A null converted id is bound as SQL NULL instead of text.
                if (idString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, idString);
                }
                try {
                    BagEventDao_Impl.getDb(this.dao).beginTransaction();
                    try {
                        // If the update throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls the change back. The outer finally still hands the
                        // borrowed statement back either way.
                        statement.executeUpdateDelete();
                        BagEventDao_Impl.getDb(this.dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        BagEventDao_Impl.getDb(this.dao).endTransaction();
                    }
                } finally {
                    BagEventDao_Impl.getRetryTerminalStatement(this.dao).release(statement);
                }
            default:
                // Same sequence as mode 0, but with the delete-by-id statement, which is released
                // back to its own holder afterwards.
                SupportSQLiteStatement statement2 = BagEventDao_Impl.getDeleteByIdStatement(this.dao).acquire();
                BagEventDao_Impl.getDatabaseConverters(this.dao).getClass();
                String deleteIdString = DatabaseConverters.uuidToString(this.id);
                if (deleteIdString == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, deleteIdString);
                }
                try {
                    BagEventDao_Impl.getDb(this.dao).beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        BagEventDao_Impl.getDb(this.dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        BagEventDao_Impl.getDb(this.dao).endTransaction();
                    }
                } finally {
                    BagEventDao_Impl.getDeleteByIdStatement(this.dao).release(statement2);
                }
        }
    }
}
