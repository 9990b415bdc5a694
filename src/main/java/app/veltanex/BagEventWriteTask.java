/*
 * Performs a single write of a BagEventEntity inside one database transaction and returns Kotlin's
 * Unit, so the work can run wherever a Callable is accepted. Action 0 goes through the DAO's
 * insertion adapter; any other action goes through its BagEventUpdateAdapter. The transaction is
 * marked successful only after the write returns, and it is ended in a finally block, so a thrown
 * write is rolled back.
 */
package app.veltanex;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.gallatro.mobile.database.dao.BagEventDao_Impl;
import com.gallatro.mobile.database.entity.BagEventEntity;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class BagEventWriteTask implements Callable {
    /**
     * Fixed at construction; it selects the insert branch when 0 and the update branch for every
     * other value.
     */
    public final int action;
    public final BagEventDao_Impl dao;
    public final BagEventEntity entity;

    public BagEventWriteTask(BagEventDao_Impl bagEventDao_Impl, BagEventEntity bagEventEntity, int i) {
        this.action = i;
        this.dao = bagEventDao_Impl;
        this.entity = bagEventEntity;
    }

    // Action 0 inserts the entity, any other action updates it.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.action;
        BagEventEntity bagEventEntity = this.entity;
        BagEventDao_Impl bagEventDao_Impl = this.dao;
        switch (i) {
            case 0:
                BagEventDao_Impl.getDb(bagEventDao_Impl).beginTransaction();
                try {
                    BagEventDao_Impl.getInsertionAdapter(bagEventDao_Impl).insert(bagEventEntity);
                    // Marking success before endTransaction is what makes the insert commit. If
                    // insert throws, this line is skipped and the finally block rolls back.
                    BagEventDao_Impl.getDb(bagEventDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BagEventDao_Impl.getDb(bagEventDao_Impl).endTransaction();
                }
            default:
                BagEventDao_Impl.getDb(bagEventDao_Impl).beginTransaction();
                try {
                    // The cast requires the DAO's update adapter to be a BagEventUpdateAdapter;
                    // any other type throws ClassCastException here.
                    BagEventUpdateAdapter updateAdapter = (BagEventUpdateAdapter) BagEventDao_Impl.getUpdateAdapter(bagEventDao_Impl);
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, bagEventEntity);
                        // The affected-row count is discarded, so an entity whose id matches no
                        // row updates nothing and raises no error.
                        statement.executeUpdateDelete();
                    } finally {
                        // Releasing in finally hands the statement back to the adapter even when
                        // bind or execute throws.
                        updateAdapter.release(statement);
                    }
                    BagEventDao_Impl.getDb(bagEventDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BagEventDao_Impl.getDb(bagEventDao_Impl).endTransaction();
                }
        }
    }
}
